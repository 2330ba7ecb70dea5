package com.netflix.games.progression.achievements

/**
 * Describes if a requested action was successful and subsequent achievement information
 */

sealed interface AchievementsResult {
  val achievements: List<Achievement>
  val status: AchievementStatus
  val traceId: String?

  data class Success(
    override val achievements: List<Achievement>,
    override val traceId: String?
  ) : AchievementsResult {
    // Success always reports OK; the status is fixed here rather than passed in.
    override val status: AchievementStatus = AchievementStatus.OK
  }

/** The operation failed with the given error  */
  data class Failure(
    override val status: AchievementStatus,
    override val traceId: String? = null
  ) : AchievementsResult {
    /**
     * A failure carries no achievements, so callers can read the list without checking status
     * first.
     */
    override val achievements: List<Achievement> = emptyList()
  }
}
