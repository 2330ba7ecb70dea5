package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

@Suppress("NAME_SHADOWING")
enum class DeviceBatteryMetricsCollector1(
  val rawValue: String,
) {
  JOYSTICK("JOYSTICK"),
  PLAY("PLAY"),
  CREDIT_CARD("CREDIT_CARD"),
  CIRCLE_SLASH("CIRCLE_SLASH"),
  /**
   * Fallback for values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list leaves out UNKNOWN__. fromRawValue returns UNKNOWN__ for anything
     * outside this list.
     */
    val type: EnumType = EnumType("AcquisitionIcon", listOf("JOYSTICK", "PLAY",
        "CREDIT_CARD", "CIRCLE_SLASH"))

    /**
     * The match is exact and case-sensitive. Any string not listed, such as "play", returns
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): DeviceBatteryMetricsCollector1 = DeviceBatteryMetricsCollector1.entries.find {
        it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
