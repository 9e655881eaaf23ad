/*
 * Serializable notification record with integer to and from ids; created_at defaults to
 * construction time.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

data class Notification(
    var title: String = "",
    var body: String = "",
    var to: Int = 0,
    var from: Int = 0,
    var read: Boolean = false,
    var id: Int = 0,
    var created_at: Date = Date()
): Serializable
