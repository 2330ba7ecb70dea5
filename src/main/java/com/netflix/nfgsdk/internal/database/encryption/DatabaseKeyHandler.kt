package com.netflix.nfgsdk.internal.database.encryption

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.msl.MslStoreInstance
import com.netflix.mediaclient.util.EncodingUtil
import com.netflix.mediaclient.util.EncryptedPrefs
import com.netflix.mediaclient.util.isNotNullOrEmpty
import java.security.SecureRandom

/**
 * Gets/Creates the key used to encrypt the database.
 *
 * The key is kept in the secure MSL store, or in encrypted prefs when the MSL store is not used.
 */
internal class DatabaseKeyHandler(private val context: Context, private val keyName: String) {
    private val useMslStore = true

    private val encryptedPrefs by lazy {
        EncryptedPrefs(context)
    }

    /**
     * @return true if an encryption key exists, false if it doesn't yet
     */
    fun hasKey(): Boolean {
        return if (useMslStore) {
            readFromMslStore().isNotNullOrEmpty()
        } else {
            readFromEncryptedPrefs().isNotNullOrEmpty()
        }
    }

    /**
     * get, or create, a key
     */
    fun getOrCreateKey(): CharArray {
        val existingKey: String? = if (useMslStore) {
            readFromMslStore()
        } else {
            readFromEncryptedPrefs()
        }

        // A null or empty stored value counts as no key, so a fresh one is generated and written
        // under the same name.
        if (existingKey != null && existingKey.isNotNullOrEmpty()) {
            return existingKey.toCharArray()
        }

        // create a key and persist it
        val bytes = ByteArray(32)
        // 32 random bytes (256 bits) from the platform's strong generator, which may block while
        // gathering entropy.
        SecureRandom.getInstanceStrong().nextBytes(bytes)
        // The stored key is the encoded text of these bytes, and that text is what
        // DefaultSqlCipherConfigurer turns into UTF-8 for SQLCipher.
        val newKey: String = EncodingUtil.encodeBytes(bytes)

        if (useMslStore) {
            try {
                MslStoreInstance.getSecureStore().putString(keyName, newKey)
            } catch (th: Throwable) {
                Log.error(MSL_TAG, th, "Failed to load MSL store from secure store")
            }
        } else {
            try {
                encryptedPrefs.putString(keyName, newKey)
            } catch (th: Throwable) {
                Log.error(MSL_TAG, th, "Failed to put in encrypted pref")
            }
        }

        return newKey.toCharArray()
    }

    private fun readFromMslStore(): String? {
        // Any failure while reading is logged and thrown, never taken for a missing key.
        return try {
            MslStoreInstance.getSecureStore().getString(keyName)
        } catch (th: Throwable) {
            Log.error(MSL_TAG, th, "Failed to load MSL store from secure store")
            throw th
        }
    }

    private fun readFromEncryptedPrefs(): String? {
        return try {
            encryptedPrefs.getString(keyName)
        } catch (th: Throwable) {
            Log.error(MSL_TAG, th, "Failed to get from encrypted pref")
            null
        }
    }

    companion object {
        private const val MSL_TAG = "nf_cloud_databaseKeyHandler"
    }

}
