/*
 * Abstract Room database whose generated subclass supplies the StatDao accessor.
 */
package com.netflix.games.progression.stats.db

import androidx.room.RoomDatabase

internal abstract class StatsDatabase : RoomDatabase() {
  abstract fun statDao(): StatDao
}
