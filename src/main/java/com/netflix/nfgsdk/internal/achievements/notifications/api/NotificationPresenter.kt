/*
 * A presenter contract whose show call suspends, while dismiss is a plain call that can be made
 * outside a coroutine.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.api

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/** Shows newly unlocked achievements over an activity. */
interface NotificationPresenter {
    /**
     * The activity arrives as a WeakReference, so its get may return null once the activity is
     * collected.
     */
    suspend fun showNotifications(
        activity: WeakReference<Activity>,
        achievements: List<Achievement>,
        afterShow: suspend () -> Unit,
    )

    fun dismiss()
}
