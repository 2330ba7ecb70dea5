/*
 * Hook that adjusts a Room database builder before the database is built.
 */
package com.netflix.nfgsdk.internal.data.room;

import androidx.room.RoomDatabase;

public interface DatabaseConfigurer {
    <T extends RoomDatabase> RoomDatabase.Builder<T> configure(RoomDatabase.Builder<T> builder);
}
