package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/**
 * The cloud-save slot database, file cloud_save_db, at schema version 2: the single table
 * slot_table. Room's generated [CloudSaveDatabase_Impl] holds the schema and the DAO.
 */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
