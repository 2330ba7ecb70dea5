/*
 * Builds an SdkNotificationManager tied to the game menu button info and gives it an achievement
 * notification source and, optionally, a social one. register must come first: it stores the
 * UserAgent and the info provider that every later rebuild reads, then attaches a single user
 * status listener that rebuilds on profile changes. Each rebuild refreshes the previous manager,
 * if any, and replaces it with a new one that has fresh sources, and reinitialize does the same on
 * demand.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import android.content.Context

import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsRepoProvider as AchievementsUiProvider
import com.netflix.games.social.notifications.NotificationLogger
import com.netflix.games.social.c.SocialNotificationPlugin as SocialNotificationSource
import com.netflix.games.social.ui.provider.SocialUiProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.SimpleUserStatusListener as UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.achievements.notifications.impl.NotificationEventLogger
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotifications
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager as NotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

internal class SdkNotificationAgent(private val context: Context) {
    private var userAgent: UserAgent? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Set only by register, yet read by createNotificationManager, so reinitialize before any
     * register throws UninitializedPropertyAccessException once the platform registry is
     * available.
     */
    private lateinit var infoProvider: GameMenuButtonInfoProvider
    private var hasSocialSource = false
    private var userStatusListener: UserStatusListener? = null

    fun register(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, addSocialSource: Boolean) {
        this.userAgent = userAgent
        this.infoProvider = infoProvider
        hasSocialSource = addSocialSource
        // The old manager is refreshed before the field is overwritten; if no registry is
        // available below, the field keeps that old instance.
        notificationManager?.refresh()
        createNotificationManager(addSocialSource)

        // The listener is added only on the first register, to the UserAgent given then; later
        // calls with another UserAgent store it but do not listen to it.
        if (userStatusListener == null) {
            val tempUserStatusListener = object : UserStatusListenerAdapter() {
                // Logout only logs; the current manager is left as it is.
                override fun onLogout(reason: UserAgent.LogoutReason?) {
                    Log.d("SdkNotificationAgentImpl", "onLogout userStatusListener ")
                }

                override fun onProfileChange(hasProfileChanged: Boolean) {
                    if (hasProfileChanged) {
                        // Passes the current hasSocialSource, which register sets to addSocialSource, so the
                        // rebuilt manager keeps the same social source choice.
                        reinitialize("onProfileChange", hasSocialSource)
                    }
                }
            }

            Log.d("SdkNotificationAgentImpl", "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            userAgent.addListener(tempUserStatusListener)
            userStatusListener = tempUserStatusListener
        } else {
            Log.d("SdkNotificationAgentImpl", "userAgent state listener already registered, ignore.")
        }
    }

    fun reinitialize(reason: String, addSocialSource: Boolean) {
        hasSocialSource = addSocialSource
        Log.d("SdkNotificationAgentImpl", "Setting up sdkNotificationManager. Reason: $reason")
        notificationManager?.refresh()
        createNotificationManager(addSocialSource)
    }

    private fun createNotificationManager(addSocialSource: Boolean) {
        // When the platform property or its agent registry is null, nothing is built and the
        // previous manager stays in place.
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.let { currentService ->
            currentService.getActivityProvider().let { metricsLogger ->
                notificationManager = NotificationManager(context, metricsLogger, infoProvider).also {
                    addSources(it, addSocialSource)
                }
            }
        }
    }

    companion object {
        /**
         * The achievement source goes into every new manager, the social source only when the flag
         * is true, so a rebuild with false leaves the new manager without social notifications.
         */
        private fun addSources(notificationManager: NotificationManager, addSocialSource: Boolean) {
            notificationManager.addSource(
                AchievementNotifications(
                    AchievementsUiProvider.achievementsState,
                    NotificationEventLogger(NetflixPlatformProvider.gamePlaySessionId),
                ),
            )

            if (addSocialSource) {
                notificationManager.addSource(
                    SocialNotificationSource(
                        SocialUiProvider.socialState,
                        NotificationLogger(),
                    ),
                )
            }
        }
    }
}
