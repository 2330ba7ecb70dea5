package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences, one shared file ("nfxpref") that the test params loader also writes
 * its overrides to. Writes are applied in the background; flush waits for them.
 */
object PreferenceUtils {
    internal const val PREFS_NAME = "nfxpref"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getStringPref(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun putStringPref(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        getStringPref(context, key, defaultValue)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        putStringPref(context, key, value)
    }

    /** A string that is never null: [defaultValue] when none is stored. */
    fun getStringPreference(context: Context, key: String, defaultValue: String): String =
        getStringPref(context, key, defaultValue) ?: defaultValue

    fun setStringPreference(context: Context, key: String, value: String) {
        putStringPref(context, key, value)
    }

    @JvmStatic
    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun putLongPref(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        putLongPref(context, key, value)
    }

    @JvmStatic
    fun getBooleanPref(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBooleanPref(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        putBooleanPref(context, key, value)
    }

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int =
        prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun putIntPref(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun removePref(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    @JvmStatic
    fun remove(context: Context, key: String) {
        removePref(context, key)
    }

    /**
     * Writes whatever is still pending to disk before returning.
     */
    @JvmStatic
    fun flush(context: Context) {
        prefs(context).edit().commit()
    }
}

/** Reads a string from the SDK's preferences, as [PreferenceUtils.getStringPref]. */
fun Context.readPreference(key: String, defaultValue: String?): String? =
    PreferenceUtils.getStringPref(this, key, defaultValue)

/** Writes a string to the SDK's preferences; null removes the value. */
fun Context.writePreference(key: String, value: String?) =
    PreferenceUtils.putStringPref(this, key, value)

/** The names the sign-up steps use for the preferences helper. */
typealias SharedPrefs = PreferenceUtils
typealias UiAccessUtils = PreferenceUtils
typealias PreferenceHelper = PreferenceUtils
