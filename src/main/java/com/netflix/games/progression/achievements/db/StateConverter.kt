package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

class StateConverter {
    @TypeConverter
    fun fromState(state: Int): AchievementState? = AchievementState.stateBySnapshot[state]

    @TypeConverter fun toState(achievementState: AchievementState) = achievementState.snapshot

    @TypeConverter fun toOrdinal(value: equals): Int = value.ordinal

    /**
     * Reordering entries changes what stored ordinals mean.
     */
    @TypeConverter fun fromOrdinal(ordinal: Int): equals = equals.values()[ordinal]
}
