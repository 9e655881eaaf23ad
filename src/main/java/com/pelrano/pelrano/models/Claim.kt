/*
 * Holds one claim record that Gson fills from JSON keys of the same names. Because every field has
 * a default, a key that is absent keeps its default value.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Unless the JSON supplies them, status starts as "pending" and created_at is set to the moment
 * the object is built.
 */
data class Claim (
    @SerializedName("id") var id: Int = 0,
    @SerializedName("user_id") var user_id: Int = 0,
    @SerializedName("burial_place") var burial_place: String = "",
    @SerializedName("national_id") var national_id: String = "",
    @SerializedName("birth_certificate") var birth_certificate: String = "",
    @SerializedName("chief_letter") var chief_letter: String = "",
    @SerializedName("invoice") var invoice: String = "",
    @SerializedName("status") var status: String = "pending",
    @SerializedName("created_at") var created_at: Date = Date(),
    ) : Serializable
