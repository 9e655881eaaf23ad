/*
 * Holds one referral record as a plain serializable value, with no logic of its own.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Referral() builds an empty record whose two dates are the
 * moment of construction.
 */
data class Referral(
    var id: Int = 0,
    var user_id: Int = 0,
    var referred_by: Int = 0,
    var created_at: Date = Date(),
    var updated_at: Date = Date(),
    var plan_id: Int = 0,
    var earned_amount: Double = 0.0,
    var referral_code: String = ""
): Serializable
