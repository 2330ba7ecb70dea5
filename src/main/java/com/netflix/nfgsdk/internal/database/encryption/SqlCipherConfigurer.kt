package com.netflix.nfgsdk.internal.database.encryption

import androidx.room.RoomDatabase

/** Sets a Room builder up to open its database through SQLCipher. */
internal interface SqlCipherConfigurer {
    fun <T : RoomDatabase> configure(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T>
}
