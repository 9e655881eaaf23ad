/*
 * Holds a medical plan's price and compensation; every field has a default.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

data class MedicalPlan(
    var name : String = "",
    var price : Double = 0.0,
    var compensation : Double = 0.0,
    var id : Int = 0,
    var created_at: Date = Date()
) : Serializable
