/*
 * Persists the push-notification token in a private SharedPreferences file so it survives app
 * restarts. saveToken writes a single key and loadToken reads it back, so each save replaces the
 * previous token.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.api.NotificationsStore

internal class NotificationsStoreImpl private constructor(
    context: Context,
    override val logger: Logger,
    override val tag: String = "NotificationsStoreImpl"
) : Loggable, NotificationsStore {

    private val prefs = context.getSharedPreferences(
        PREFERENCES_NAME, Context.MODE_PRIVATE
    )

    override fun saveToken(token: String) {
        logDebug("writeNotificationToken(notificationToken=$token)")
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // loadToken right after already sees the new value.
        prefs.edit().putString(TOKEN_KEY, token).apply()
    }

    override fun loadToken(): String? {
        logDebug("readNotificationToken()")
        // Returns null when no token has been saved yet.
        return prefs.getString(TOKEN_KEY, null)
    }

    companion object {
        private const val PREFERENCES_NAME = "nfxpref"
        private const val TOKEN_KEY = "nf_push_token"

        /**
         * The only way to get an instance, since the constructor is private; the default tag is
         * used.
         */
        fun create(context: Context, logger: Logger): NotificationsStore = NotificationsStoreImpl(context, logger)
    }
}
