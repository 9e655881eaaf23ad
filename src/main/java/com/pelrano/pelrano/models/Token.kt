/*
 * Holds a token with its owner and record ids for Gson (de)serialization.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys pin the JSON names, so renaming a property leaves the wire format
 * unchanged.
 */
data class Token(
    @SerializedName("token")
    var token: String = "",

    @SerializedName("user_id")
    var user_id: Int = 0,

    @SerializedName("id")
    var id: Int = 0
): Serializable
