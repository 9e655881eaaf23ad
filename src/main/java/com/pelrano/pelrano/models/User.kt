package com.pelrano.pelrano.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date
import u6.b_2

@Keep
data class User(
    @b_2("name")
    var name: String? = null,

    @b_2("email")
    var email: String? = null,

    @b_2("avatar")
    var avatar: String? = null,

    @b_2("created_at")
    var created_at: Date = Date(),

    @b_2("updated_at")
    var updated_at: Date = Date(),

    @b_2("password")
    var password: String = "",

    @b_2("id")
    var id: Long = 0,

    @b_2("phone")
    var phone: String? = null,

    @b_2("roles")
    var roles: List<Map<String, Any>>? = null
): Serializable
