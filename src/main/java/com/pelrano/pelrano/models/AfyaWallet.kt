/*
 * Holds one wallet record whose fields Gson fills from the named JSON keys. Serializable lets it
 * travel in a Bundle or Intent.
 */
package com.pelrano.pelrano.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AfyaWallet(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("plan_id") var plan_id: Long = 0L,
    @SerializedName("user_id") var user_id: Long = 0L,
    @SerializedName("balance")var balance: Double = 0.0
): Serializable
