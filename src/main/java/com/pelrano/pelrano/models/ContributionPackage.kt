/*
 * Holds a priced package as a Serializable value; new instances start active, at price 0.0,
 * stamped with the creation time.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

data class ContributionPackage (
    var id : Long = 0,
    var name : String = "",
    var description: String = "",
    var price: Double = 0.0,
    var active: Boolean = true,
    var created_at: Date = Date(),
    var updated_at: Date = Date()
) : Serializable
