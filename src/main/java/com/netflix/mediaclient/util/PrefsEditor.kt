package com.netflix.mediaclient.util

import android.content.Context

/**
 * Several changes to the SDK's preferences written together by [commit].
 */
class PrefsEditor(context: Context) {
    private val editor = context.applicationContext
        .getSharedPreferences(PreferenceUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()

    fun remove(key: String) {
        editor.remove(key)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    fun commit(): Boolean = editor.commit()
}
