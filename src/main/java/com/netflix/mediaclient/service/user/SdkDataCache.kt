package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The data the SDK caches for the signed-in profiles in its preferences: the player
 * configurations that PlayerConfigCache keeps per profile ("ngpExperimentationPlayerConfig_"
 * keys). Logout wipes them, so the next user never reads the previous user's configuration.
 */
class SdkDataCache private constructor() {

    fun wipe(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PreferenceUtils.PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith(PLAYER_CONFIG_PREFIX) }.forEach { editor.remove(it) }
        editor.commit()
    }

    companion object {
        private const val PLAYER_CONFIG_PREFIX = "ngpExperimentationPlayerConfig_"
        private val instance = SdkDataCache()

        fun obtain() = instance
    }
}
