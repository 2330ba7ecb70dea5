/*
 * Room migration taking the achievement database from schema version 2 to 3.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AchievementMigrations {
  internal val MIGRATION_2_3 =
      object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // Rewrites every row's state: 6 becomes 100 and any other code is multiplied by ten, so
          // 2 becomes 20.
          database.execSQL(
              """
                    UPDATE achievement_table
                    SET state = CASE state
                        WHEN 6 THEN 100
                        ELSE state * 10
                    END
                    """)
        }
      }
}
