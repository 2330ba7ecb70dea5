package com.netflix.games.social.notifications

import com.netflix.cl.model.AppView

/**
 * Logs the social notifications of the SDK's notification queue: when one is presented and when
 * the player selects (taps) it.
 */
interface SocialNotificationLogger {
    fun logPresented(appView: AppView, handle: String, description: String?)

    fun logSelected(appView: AppView, handle: String, description: String?)
}
