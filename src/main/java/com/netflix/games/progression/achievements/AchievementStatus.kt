package com.netflix.games.progression.achievements

// Status values for achievement operations.
enum class AchievementStatus constructor(val code: Int) {

  /** The operation completed successfully.  */
  OK(0),

  /** A network error occurred.  */
  ERROR_NETWORK(-7),

  /** The platform has not been initialized yet.  */
  ERROR_PLATFORM_NOT_INITIALIZED(-2),

  /** This profile has not yet been selected by the player.  */
  ERROR_USER_PROFILE_NOT_SELECTED(-3),

  /** An unspecified internal error occurred.  */
  ERROR_INTERNAL(-1),

  /** The operation timed out.  */
  ERROR_TIMED_OUT(-6),

  /** Achievements are unavailable.  */
  ERROR_UNAVAILABLE(-8),

  /** The requested achievement is not defined.  */
  ERROR_UNKNOWN_ACHIEVEMENT(-5001),

  /** The requested achievement has already been archived.  */
  ERROR_ARCHIVED_ACHIEVEMENT(-5002)
}
