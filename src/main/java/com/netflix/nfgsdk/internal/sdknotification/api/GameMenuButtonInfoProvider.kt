package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect

import com.netflix.games.player.access.Location

/**
 * Where the games menu button stands on an activity, so that popups keep clear of it.
 */
interface GameMenuButtonInfoProvider {
    fun getRectOnScreen(activity: Activity): Rect

    /** Null when the button is not showing on the activity. */
    fun getLocation(activity: Activity): Location?
}
