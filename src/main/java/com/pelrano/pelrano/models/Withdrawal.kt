/*
 * Holds one withdrawal with Int ids, a Double amount and balance, and an mpesa_number. Its status
 * starts as "pending".
 */
package com.pelrano.pelrano.models

import java.io.Serializable

data class Withdrawal(
        var id: Int = 0,
        var status: String = "pending",
        var user_id: Int = 0,
        var amount: Double = 0.0,
        var balance: Double = 0.0,
        var mpesa_number: String = "",
        var originator_id: String = ""
): Serializable
