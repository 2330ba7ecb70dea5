/*
 * Stand-in for SQLCipher's native library (libsqlcipher), for runs on the JVM only: the SDK loads it
 * before it opens an encrypted database, and on the JVM the Java stand-in of stubs/sqlcipher hands the
 * database on to the platform's SQLite, so nothing native is needed. The build compiles this file into
 * target/native/libsqlcipher.so for the tests (sdk/pom.xml).
 */
int sqlcipher_stand_in = 1;
