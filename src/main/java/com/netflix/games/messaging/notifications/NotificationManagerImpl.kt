/*
 * Answers NotificationManager queries from the Android notification and audio system services:
 * whether notifications are allowed, whether the app's notification channel may show badges, and
 * whether the ringer mode permits sound or vibration. Instances come only from create, which keeps
 * the default log tag.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.media.AudioManager
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.api.NotificationManager

internal class NotificationManagerImpl private constructor(
    context: Context,
    override val logger: Logger,
    override val tag: String = "NotificationManagerImpl"
) : Loggable, NotificationManager {

    private val notificationManager = NotificationManagerCompat.from(context)
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun areNotificationsEnabled(): Boolean {
        logDebug("areNotificationsEnabled()")
        return notificationManager.areNotificationsEnabled()
    }

    override fun areBadgesEnabled(): Boolean {
        // The channel is null when it was never created or on Android versions without channels,
        // so a missing channel counts as badges off.
        val channel = notificationManager.getNotificationChannel(CHANNEL_ID)
        return channel != null && channel.canShowBadge()
    }

    /**
     * Only RINGER_MODE_NORMAL counts as sound on; silent and vibrate both give false.
     */
    override fun isSoundEnabled(): Boolean =
        audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL

    /**
     * True in both vibrate and normal modes, so vibration can be on while isSoundEnabled is false.
     */
    override fun isVibrationEnabled(): Boolean =
        audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE ||
                audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL

    companion object {
        /**
         * The only channel whose badge setting areBadgesEnabled reads.
         */
        private const val CHANNEL_ID = "netflix_notifications"

        fun create(context: Context, logger: Logger): NotificationManager = NotificationManagerImpl(context, logger)
    }
}
