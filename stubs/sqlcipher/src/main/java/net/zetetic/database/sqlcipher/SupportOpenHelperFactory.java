package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's open helper factory, for runs on the JVM only (tests and the example start):
 * SQLCipher's native library can't load there, so this hands every database on to the platform's SQLite,
 * unencrypted. The build itself compiles against the real sqlcipher-android; this class is on the test class
 * path ahead of it (sdk/pom.xml). Only the constructor the SDK calls is here.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory platform = new FrameworkSQLiteOpenHelperFactory();

    /** The passphrase is not used: the platform's SQLite doesn't encrypt. */
    public SupportOpenHelperFactory(byte[] password) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return platform.create(configuration);
    }
}
