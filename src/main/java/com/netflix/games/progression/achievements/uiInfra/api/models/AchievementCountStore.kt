package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * AvailabilityTracker tracks whether something is known to be available, not available, or still unknown.
 * Once available, it stays available.
 */
class AchievementCountStore {

    enum class Availability {
        UNKNOWN,
        NOT_AVAILABLE,
        AVAILABLE,
    }

    /**
     * UNKNOWN holds only until the first update or markAvailable call; nothing returns the state
     * to it.
     */
    private var state = Availability.UNKNOWN

    /**
     * Indicates that the state is available
     */
    fun areAchievementsPresent() = state == Availability.AVAILABLE

    /**
     * Updates the state unless it is already available
     */
    fun setAchievementsPresent(available: Boolean) {
        if (state == Availability.AVAILABLE) {
            return
        }
        // update(false) yields NOT_AVAILABLE. update(true) yields AVAILABLE, which is final; for
        // example, true followed by false stays AVAILABLE.
        state = if (available) Availability.AVAILABLE else Availability.NOT_AVAILABLE
    }

    /**
     * Sets the availability to true
     */
    fun markAchievementsPresent() {
        if (state != Availability.AVAILABLE) {
            state = Availability.AVAILABLE
        }
    }

    fun needsRefresh() = state == Availability.UNKNOWN

    /**
     * Returns false only after update(false) with no later true.
     */
    fun isRefreshEnabled() = state == Availability.UNKNOWN || state == Availability.AVAILABLE
}
