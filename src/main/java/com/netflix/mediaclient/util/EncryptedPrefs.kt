/*
 * Stores longs and strings in an encrypted preferences file that is built on first use. Each
 * accessor reads the lazy holder, which calls createEncryptedPrefs. Any Throwable, including one
 * from creating the file, is logged and replaced by a fallback: false for puts, -1 for getLong and
 * null for getString.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.Log

class EncryptedPrefs(private val context: Context) {
    /**
     * If creation throws, lazy caches nothing, so the next call tries again.
     */
    private val lazyPreferences = lazy { createEncryptedPrefs(this) }
    lateinit var preferences: SharedPreferences

    fun putLong(key: String, value: Long): Boolean {
        return try {
            // apply() writes asynchronously, so true means the edit was queued, not that it
            // reached disk.
            lazyPreferences.value.edit().putLong(key, value).apply()
            true
        } catch (ex: Throwable) {
            Log.e(TAG, "Failed to save to long preferences!", *arrayOf<Any?>(ex))
            false
        }
    }

    fun getLong(key: String): Long {
        return try {
            // -1 stands for a missing key, a failure and a stored -1 alike.
            lazyPreferences.value.getLong(key, -1)
        } catch (ex: Throwable) {
            Log.e(TAG, "Failed to get long preferences!", *arrayOf<Any?>(ex))
            -1
        }
    }

    /**
     * A null value removes the key, as in SharedPreferences.Editor.putString.
     */
    fun putString(key: String, value: String?): Boolean {
        return try {
            lazyPreferences.value.edit().putString(key, value).apply()
            true
        } catch (ex: Throwable) {
            Log.e(TAG, "Failed to save to string preferences!", *arrayOf<Any?>(ex))
            false
        }
    }

    fun getString(key: String): String? {
        return try {
            lazyPreferences.value.getString(key, null)
        } catch (ex: Throwable) {
            Log.e(TAG, "Failed to get string preferences!", *arrayOf<Any?>(ex))
            null
        }
    }

    companion object {
        private const val TAG = "nf_securepref"

        private fun createEncryptedPrefs(owner: EncryptedPrefs): SharedPreferences {
            val appContext = owner.context.getApplicationContext()
            // getOrCreate returns a keystore alias and creates the key the first time it is asked
            // for.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            val masterKeys = masterKeyAlias
            val PREF_FILE = "nfgsdk_encrypted_shared_prefs"
            // AES-256-SIV encrypts key names deterministically, so the same name finds its entry
            // again, while values use AES-256-GCM.
            return EncryptedSharedPreferences.create(
                PREF_FILE,
                masterKeys,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }
}
