package com.netflix.games.progression.achievements

/**
 * Describes if a requested action was successful and subsequent achievement information
 */

sealed interface AchievementResult {
  /**
   * Required even on failure, so a Failure must still be given the achievement it concerns.
   */
  val achievement: Achievement
  val status: AchievementStatus
  val traceId: String?

  data class Success(
    override val achievement: Achievement,
    override val traceId: String?
  ) : AchievementResult {
    // Success always reports OK; the status is fixed here rather than passed in.
    override val status: AchievementStatus = AchievementStatus.OK
  }

/** The operation failed with the given error  */
  data class Failure(
    override val status: AchievementStatus,
    override val achievement: Achievement,
    override val traceId: String? = null
  ) : AchievementResult
}
