package com.netflix.games.social.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/** The social database (social_db): the players each current player has a relationship with. */
@Database(entities = [SocialPlayerEntry::class], version = 1, exportSchema = false)
@TypeConverters(SocialTypeConverters::class)
abstract class SocialDatabase : RoomDatabase() {
    abstract fun socialPlayerDao(): SocialDao
}
