package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notifications.SocialNotification as NotificationItem
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayer as SocialEntry
import com.netflix.games.social.ui.models.SuggestedPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest
import kotlinx.coroutines.flow.Flow

/**
 * Flow members are streams that keep emitting; suspend members do a single load or write.
 */
interface SocialRepo {
    fun friends(): Flow<List<SocialEntry>>
    fun friendRequests(): Flow<List<SocialEntry>>
    val blockedPlayers: Flow<List<SocialEntry>>
    fun inviteCountFlow() : Flow<Int>
    val availableFriendsCount: Flow<Int>
    fun currentProfile(): UserProfile?
    fun visibilitySetting(): OnlineVisibilitySetting?

    suspend fun loadVisibility(): NetflixResult<OnlineVisibilitySetting>
    suspend fun updateVisibility(update: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>
    suspend fun fetchPlayerProfile(id: String): NetflixResult<SocialEntry>
    suspend fun refreshFriends(): NetflixResult<List<SocialEntry>>
    suspend fun refreshFriendRequests(): NetflixResult<List<SocialEntry>>
    suspend fun refreshBlockedPlayers(): NetflixResult<List<SocialEntry>>
    /**
     * The players suggested as friends (e.g. profiles of the same account), as stored.
     */
    val suggestedPlayers: Flow<List<SocialEntry>>
    /**
     * Reloads the suggested players from the server.
     */
    suspend fun reload(): NetflixResult<List<SocialEntry>>
    suspend fun findPlayerByHandle(handle: String): NetflixResult<SocialEntry>
    /**
     * The menu's refresh of all social data, and of the friends list it shows.
     */
    suspend fun fetchData()
    suspend fun fetchActivityFriendsForCurrentSegment()
    /**
     * The current game's id, that the friends list sorts by; null when the config has no game.
     */
    suspend fun friendSortKey(): Int?

    suspend fun sendInvite(id: String): NetflixResult<SocialOperationResult>
    suspend fun acceptInvite(id: String): NetflixResult<SocialOperationResult>
    suspend fun declineInvite(id: String): NetflixResult<SocialOperationResult>
    suspend fun removeFriend(id: String): NetflixResult<SocialOperationResult>
    suspend fun blockPlayer(id: String): NetflixResult<SocialOperationResult>
    suspend fun unblockPlayer(id: String): NetflixResult<SocialOperationResult>
    /**
     * Sends the report that the report sheet filled in for the player of its id.
     */
    suspend fun reportPlayer(report: SuggestedPlayer): NetflixResult<SocialOperationResult>

    /**
     * The name that the social list's client logging gives as the source of its events.
     */
    fun sourceName(): String

    suspend fun getNotifications(): List<NotificationItem>
    fun observeNotifications(): Flow<List<NotificationItem>>
    suspend fun acknowledgeNotifications(items: List<NotificationItem>)

    /**
     * The auto-login token that the social web view puts in its page address.
     */
    suspend fun createAutoLoginToken(): CreateAutoLoginTokenRequest.Result
}
