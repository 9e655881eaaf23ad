/*
 * Holds one user record that Gson maps to and from JSON through the @SerializedName keys. Being
 * Serializable also lets it go through Java serialization.
 */
package com.pelrano.pelrano.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("created_at")
    var created_at: Date = Date(),

    @SerializedName("updated_at")
    var updated_at: Date = Date(),

    @SerializedName("password")
    var password: String = "",

    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("roles")
    var roles: List<Map<String, Any>>? = null
): Serializable
