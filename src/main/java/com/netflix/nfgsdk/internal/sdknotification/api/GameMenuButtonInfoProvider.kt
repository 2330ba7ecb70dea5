package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/** Where the game menu button sits over an Activity, so SDK popups keep clear of it. */
interface GameMenuButtonInfoProvider {
    fun getRectOnScreen(activity: Activity): Rect

    fun getLocation(activity: Activity): Location?

    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
