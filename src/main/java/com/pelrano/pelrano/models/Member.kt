/*
 * Holds one member's identity, contact, family and subscription details in a mutable data class.
 * Every property has a default, so an instance can be built empty and filled in field by field.
 */
package com.pelrano.pelrano.models

import java.io.Serializable
import java.util.Date

/**
 * birth_date defaults to the time of construction rather than a blank value. The map values in
 * dependents and next_of_kin must themselves be serializable for Java serialization of a Member to
 * succeed.
 */
data class Member(var id: Long = 0,
                  var national_id: String = "",
                  var first_name: String = "",
                  var middle_name: String = "",
                  var last_name: String = "",
                  var gender: String = "",
                  var birth_date: Date = Date(),
                  var marital_status: String = "",
                  var postal_code: String = "",
                  var address: String = "",
                  var county: String = "",
                  var place_of_birth: String = "",
                  var phone_number: String = "",
                  var email: String = "",
                  var village: String = "",
                  var occupation: String = "",
                  var residence: String = "",
                  var city: String = "",
                  var dependents: List<Map<String, Any>> = listOf(),
                  var next_of_kin: List<Map<String, Any>> = listOf(),
                  var referral_number: String = "",
                  var subscription_plan: Int = 0,
                  var user_id: Long = 0,
                  var status: String = ""
                  ): Serializable
