/*
 * Turns social notification calls into CL events sent through a ClLogger, which defaults to
 * DefaultClLogger. logPresented records a SocialNotificationPresented event and logSelected a
 * SocialNotificationSelected event; both pass the app view, handle and optional description
 * through unchanged.
 */
package com.netflix.games.social.notifications

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

internal class NotificationLogger(
    private val logger: ClLogger = DefaultClLogger()
) : SocialNotificationLogger {

    override fun logPresented(appView: AppView, handle: String, description: String?) {
        logger.logEvent(SocialNotificationPresented(appView, handle, description))
    }

    /**
     * Unlike the presented event, the selected event also carries CommandValue.SelectCommand.
     */
    override fun logSelected(appView: AppView, handle: String, description: String?) {
        logger.logEvent(
            SocialNotificationSelected(
                CommandValue.SelectCommand,
                appView,
                handle,
                description
            )
        )
    }

}
