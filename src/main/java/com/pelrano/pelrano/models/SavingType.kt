/*
 * Describes one kind of saving as a serializable value.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

/**
 * id, name, description and icon have no defaults and must be given; skipping created_at then
 * needs named arguments.
 */
data class SavingType(
    var created_at: Date  = Date(),
    var id: Int,
    var name: String,
    var description: String,
    var icon: String,
    var due_date: Date = Date()
): Serializable
