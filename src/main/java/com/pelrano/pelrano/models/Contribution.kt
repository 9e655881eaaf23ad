package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date
import u6.b_2

/**
 * Every field has a default, so a no-argument constructor exists. Both dates default to the moment
 * of construction.
 */
data class Contribution (
    @b_2("amount") var amount : Double = 0.0,
    @b_2("user_id") var user_id : Long = 0,
    @b_2("member_id") var member_id : Long = 0,
    @b_2("created_at") var created_at : Date = Date(),
    @b_2("updated_at") var updated_at : Date = Date(),
    @b_2("reference_number") var reference_number : String = "",
    @b_2("originator_id") var originator_id : String = "",
    @b_2("id") var id : Long = 0,
    @b_2("status") var status : String = ""
) : Serializable
