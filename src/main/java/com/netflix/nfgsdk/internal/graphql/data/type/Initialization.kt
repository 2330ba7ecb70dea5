package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The actions a button or app icon can handle (PinotCapabilitiesButtonBaseInput.canHandleActions),
 * with the values the page capabilities send. Its schema name is not known to this client, so it
 * has no EnumType.
 */
enum class Initialization(val rawValue: String) {
  NAVIGATE_TO_APP_STORE("NAVIGATE_TO_APP_STORE"),
  NAVIGATE_TO_DISPLAY_PAGE("NAVIGATE_TO_DISPLAY_PAGE"),
  NAVIGATE_TO_NETFLIX_APP("NAVIGATE_TO_NETFLIX_APP"),
  NAVIGATE_TO_ACHIEVEMENTS("NAVIGATE_TO_ACHIEVEMENTS"),
  NAVIGATE_TO_FRIENDS("NAVIGATE_TO_FRIENDS"),
  START_GAME("START_GAME"),
  RESUME_GAME("RESUME_GAME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    // Values not known to this client map to UNKNOWN__
    fun fromRawValue(rawValue: String): Initialization =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
