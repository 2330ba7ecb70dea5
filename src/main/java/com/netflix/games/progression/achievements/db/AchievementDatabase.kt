package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase

/** The achievements database, schema version 3 (one table, achievement_table); built as [AchievementDatabase_Impl]. */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
