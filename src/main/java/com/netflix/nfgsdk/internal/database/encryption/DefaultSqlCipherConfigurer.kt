package com.netflix.nfgsdk.internal.database.encryption

import android.content.Context
import androidx.room.RoomDatabase
import java.nio.CharBuffer
import java.nio.charset.Charset
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Configures the [RoomDatabase.Builder] with the proper SQLCipher settings.
 * Room doesn't know how to talk to a cypher'd DB, so we pass in a provider for that.
 */
internal class DefaultSqlCipherConfigurer(context: Context, keyName: String) : SqlCipherConfigurer {

    private val keyHandler = DatabaseKeyHandler(context, keyName)

    /**
     * @return true if a database key exists, false if we don't yet have one
     */
    fun hasKey(): Boolean {
        return keyHandler.hasKey()
    }

    override fun <T : RoomDatabase> configure(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // The native SQLCipher library has to be loaded before the open helper factory can open
        // the database.
        SqlCipherLoader.load()

        val chars: CharArray = keyHandler.getOrCreateKey()
        val bytes: ByteArray = if (chars.isNotEmpty()) {
            // the passphrase is handed to SQLCipher as UTF-8 bytes
            val byteBuffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(chars))
            // The encoder's backing array can be longer than its output; limit() is the encoded
            // length, so only those bytes become the passphrase.
            val b = ByteArray(byteBuffer.limit())
            byteBuffer.get(b)
            b
        } else {
            ByteArray(0)
        }

        return roomBuilder.openHelperFactory(SupportOpenHelperFactory(bytes))
    }

    companion object

}
