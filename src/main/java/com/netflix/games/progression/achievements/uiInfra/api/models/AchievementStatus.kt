package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

/**
 * Status of an achievement, either locked or unlocked.
 */
sealed interface AchievementStatus : Comparable<AchievementStatus> {

    data class Locked(
        val type: AchievementType = AchievementType.Default,
        val hidden: Boolean = false,
    ) : AchievementStatus

    data class Unlocked(
        val unlockedDate: Date?,
        val isNotified: Boolean,
    ) : AchievementStatus

    /**
     * Unlocked statuses come before locked ones; among unlocked, dated and newer ones come first;
     * among locked, visible ones come before hidden ones.
     */
    override fun compareTo(other: AchievementStatus): Int {
        if (this is Unlocked && other is Locked) {
            return -1
        }

        if (this is Locked && other is Unlocked) {
            return 1
        }

        // Both unlocked with at least one date: an undated one goes after a dated one. If both are
        // undated, they fall through and tie.
        if (this is Unlocked && other is Unlocked && (this.unlockedDate != null || other.unlockedDate != null)) {
            if (this.unlockedDate == null) {
                return 1
            }

            if (other.unlockedDate == null) {
                return -1
            }

            // Negated so newer dates come first. Date.compareTo returns only -1, 0 or 1, so
            // negating it cannot overflow.
            return -this.unlockedDate.compareTo(other.unlockedDate)
        } else if (this is Locked && other is Locked && this.hidden != other.hidden) {
            if (!this.hidden) {
                return -1
            }

            return 1
        }

        // Ties include isNotified differences, so sorting keeps such entries in input order.
        return 0
    }
}
