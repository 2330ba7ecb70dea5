package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.RoomDatabase

/**
 * The queue of cloud-save requests not yet done, file pending_operation_db, at schema version 1:
 * the single table request_table. Room's generated [RequestDatabase_Impl] holds the schema and the
 * DAO.
 */
abstract class RequestDatabase : RoomDatabase() {
    abstract fun requestDao(): RequestDao
}
