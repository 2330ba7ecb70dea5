package com.netflix.games.messaging.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.api.MessagingSettings
import com.netflix.games.messaging.api.NotificationManager

/**
 * The device's notification switches (read by [NotificationManagerImpl]) and the notification
 * permission, which Android grants at install time below API 33.
 */
internal class MessagingSettingsImpl(
    context: Context,
    logger: Logger,
) : MessagingSettings, NotificationManager by NotificationManagerImpl.create(context, logger) {
    private val context = context.applicationContext

    override fun isPermissionGranted(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

/** The notification types that the settings allow, as the registration event reports them. */
internal fun permissionValue(settings: NotificationManager): Array<PushNotificationType> = settings.notificationTypes()
