package com.netflix.mediaclient.util

import android.content.Context

/**
 * Plain values kept in the SDK's preferences by key.
 */
class PreferenceStore(private val context: Context) {

    fun get(key: String): String? = PreferenceUtils.getString(context, key, null)

    fun put(key: String, value: String?) {
        PreferenceUtils.putString(context, key, value)
    }

    /** Returns -1 when no value is kept under [key]. */
    fun getLong(key: String): Long = PreferenceUtils.getLong(context, key, -1L)

    fun putLong(key: String, value: Long) {
        PreferenceUtils.putLong(context, key, value)
    }
}
