package com.netflix.games.social.ui.agent

import com.netflix.games.social.notifications.SocialNotification
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

/**
 * What the social UI bridge and the event dispatcher ask of the social agent: the current
 * player, the enabled features, presence, and the refreshes and acknowledgements they trigger.
 */
interface SocialUiCallbacks {
    fun getCurrentPlayerId(): String?

    fun isFriendsEnabled(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun isPresenceEnabled(): Boolean

    fun getGamePresence(): SocialRemoveFriendStart?

    suspend fun acknowledgeNotifications(notifications: List<SocialNotification>)

    suspend fun refreshIncomingRequests()

    suspend fun refreshOutgoingRequests()
}
