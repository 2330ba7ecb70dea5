package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
    val achievementId: String,
    val localizedTitle: String,
    val localizedDescription: String,
    val imageUrl: String?,
    val status: AchievementStatus
) : Comparable<Achievement> {

    /**
     * Orders by status first, then by title. String.compareTo is case-sensitive, so "Zeta" sorts
     * before "alpha".
     */
    /** The names the notification views and events read the id and the title under. */
    val id: String
        get() = achievementId

    val name: String
        get() = localizedTitle

    override fun compareTo(other: Achievement): Int {
        val result = status.compareTo(other.status)
        return if (result != 0) result else localizedTitle.compareTo(other.localizedTitle)
    }
}
