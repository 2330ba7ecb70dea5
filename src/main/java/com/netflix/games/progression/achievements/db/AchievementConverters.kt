/*
 * Room converters that store achievement states by snapshot number and achievement types by enum
 * ordinal.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

class AchievementConverters {
    @TypeConverter
    fun intToAchievementState(state: Int): AchievementState? = AchievementState.stateBySnapshot[state]

    @TypeConverter fun achievementStateToInt(achievementState: AchievementState) = achievementState.snapshot

    /**
     * Reading back indexes values() by the stored ordinal, so an out-of-range number throws.
     */
    @TypeConverter fun achievementTypeToInt(value: AchievementType): Int = value.ordinal

    /**
     * Reordering entries changes what stored ordinals mean.
     */
    @TypeConverter fun intToAchievementType(ordinal: Int): AchievementType = AchievementType.values()[ordinal]
}
