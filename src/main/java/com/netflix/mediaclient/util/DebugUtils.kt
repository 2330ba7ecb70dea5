package com.netflix.mediaclient.util

import android.content.pm.ApplicationInfo
import com.netflix.games.AppHolder

/**
 * Whether the SDK runs in a debug build of its game: the game's app, attached to AppHolder, is
 * debuggable. Debug builds fail fast where release builds carry on, and read the endpoint and
 * stack settings.
 */
object DebugUtils {
    @JvmStatic
    fun isDebugBuild(): Boolean {
        val app = try {
            AppHolder.app
        } catch (e: UninitializedPropertyAccessException) {
            return false
        }
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}

/** The name the sign-up workflows use for these checks. */
typealias BuildUtils = DebugUtils
