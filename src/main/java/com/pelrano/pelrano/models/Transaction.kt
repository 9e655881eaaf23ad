/*
 * Holds one transaction record as a serializable data class with no behaviour.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Transaction() yields a record with zero amounts and the
 * current time as its date.
 */
data class Transaction (
    var id: Int = 0,
    var amount: Double = 0.0,
    var user_id: Int = 0,
    var status: String = "",
    var created_at: Date = Date(),
    var balance: Double = 0.0,
    var description: String = "",
    var type: String = "",
): Serializable
