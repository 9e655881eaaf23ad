/*
 * Holds one loan repayment record as a serializable data class with no behaviour.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

/**
 * The data-class equality compares every field, created_at included, so two otherwise identical
 * repayments made at different times differ.
 */
data class Repayment(
    var id: Int = 0,
    var user_id: Int = 0,
    var loan_id: Int = 0,
    var amount: Double = 0.0,
    var remaining_amount: Double = 0.0,
    var reference_number: String = "",
    var created_at: Date = Date()
): Serializable
