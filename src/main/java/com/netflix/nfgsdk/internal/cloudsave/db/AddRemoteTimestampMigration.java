/*
 * Upgrades the cloud save schema from version 1 to 2 by adding a nullable remote_timestamp text
 * column to slot_table; existing rows get null.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddRemoteTimestampMigration extends Migration {
    public AddRemoteTimestampMigration() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `slot_table` " +
                    "ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL"
        );
    }
}
