/*
 * Holds a wallet's id, the owning user's id and a Double balance, all defaulting to zero.
 */
package com.pelrano.pelrano.models

import java.io.Serializable

data class Wallet(
        var id: Long = 0,
        var user_id: Long = 0,
        var balance: Double = 0.0
): Serializable
