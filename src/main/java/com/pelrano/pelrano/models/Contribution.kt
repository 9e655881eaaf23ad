/*
 * Holds one contribution record; Gson fills each field from the JSON key named in its annotation,
 * and Serializable allows Java serialization of the whole object.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, keys missing from the JSON keep zero, empty text or the
 * creation time.
 */
data class Contribution (
    @SerializedName("amount") var amount : Double = 0.0,
    @SerializedName("user_id") var user_id : Long = 0,
    @SerializedName("member_id") var member_id : Long = 0,
    @SerializedName("created_at") var created_at : Date = Date(),
    @SerializedName("updated_at") var updated_at : Date = Date(),
    @SerializedName("reference_number") var reference_number : String = "",
    @SerializedName("originator_id") var originator_id : String = "",
    @SerializedName("id") var id : Long = 0,
    @SerializedName("status") var status : String = ""
) : Serializable
