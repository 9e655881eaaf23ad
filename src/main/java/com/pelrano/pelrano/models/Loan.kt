/*
 * Holds one loan's amounts, interest, repayment, due date and status, plus the reasons for the
 * request and any rejection, as a Serializable value.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

data class Loan(
    var id: Int  = 0,
    var user_id: Int  = 0,
    var amount: Double  = 0.0,
    var interest: Double  = 0.0,
    var interest_rate: Double  = 0.0,
    var repayment: Double  = 0.0,
    var due_date: Date = Date(),
    var status: String = "",
    var created_at: Date = Date(),
    var reject_reason: String = "",
    var reason: String = ""
): Serializable
