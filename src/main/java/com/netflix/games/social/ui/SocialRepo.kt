package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.entities.Declined
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.ProfileUpdate
import com.netflix.games.social.ui.models.SocialEntry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.social.settings.model.OwUserIdAndSdkSetting
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest
import kotlinx.coroutines.flow.Flow

/**
 * Flow members are streams that keep emitting; suspend members do a single load or write.
 */
interface SocialRepo {
    fun recentFriendsFlow(): Flow<List<SocialEntry>>
    fun friendsFlow(): Flow<List<SocialEntry>>
    fun friendCountFlow(): Flow<Int>
    fun blockedFlow(): Flow<List<SocialEntry>>
    fun currentUserId(): String
    fun currentUserProfile(): UserProfile?
    fun visibilitySetting(): OnlineVisibilitySetting
    fun invitesFlow(): Flow<List<Declined>>
    fun inviteCountFlow() : Flow<Int>
    fun friendRequestsFlow(): Flow<List<SocialEntry>>

    suspend fun loadVisibility(): NetflixResult<OnlineVisibilitySetting>
    suspend fun updateVisibility(update: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>
    suspend fun updateProfile(update: ProfileUpdate): NetflixResult<SocialOperationResult>
    suspend fun fetchProfile(id: String): NetflixResult<SocialEntry>
    suspend fun fetchFriends(): NetflixResult<List<SocialEntry>>
    /**
     * Success may carry null data, unlike fetchProfile.
     */
    suspend fun fetchFriend(id: String): NetflixResult<SocialEntry?>
    /**
     * loadSettings and loadInvites return plain values rather than NetflixResult, so callers get
     * no error code from them.
     */
    suspend fun loadSettings(): OwUserIdAndSdkSetting
    suspend fun loadInvites(): List<Declined>
    suspend fun loadFriendRequests(): NetflixResult<List<SocialEntry>>
    suspend fun loadBlockedUsers(): NetflixResult<List<SocialEntry>>
    suspend fun loadRecentFriends(): NetflixResult<List<SocialEntry>>

    suspend fun deleteFriend(id: String): NetflixResult<SocialOperationResult>
    suspend fun addFriend(id: String): NetflixResult<SocialOperationResult>
    suspend fun removeFriend(id: String): NetflixResult<SocialOperationResult>
    /**
     * Returns Unit, so callers get no result to check.
     */
    suspend fun updateBlockedUsers(newBlocked: List<Declined>)
    suspend fun setNickname(nickname: String): NetflixResult<SocialOperationResult>
    suspend fun inviteUser(id: String): NetflixResult<SocialOperationResult>
    suspend fun blockFriend(id: String): NetflixResult<SocialOperationResult>


    /**
     * Plain Int, not wrapped in NetflixResult.
     */
    suspend fun pendingCount(): Int

    /**
     * The auto-login token that the social web view puts in its page address.
     */
    internal suspend fun createAutoLoginToken(): CreateAutoLoginTokenRequest.Result
}
