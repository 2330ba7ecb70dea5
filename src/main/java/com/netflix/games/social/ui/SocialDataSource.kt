/*
 * Declares the data operations behind the social screens: suspending fetches, writes and deletes
 * that each return a NetflixResult, plus flows of friends, invites, blocked users and friend
 * requests to observe. Removing a friend involves a SocialRemoveFriendStart value, which can be
 * loaded through a suspending call or read synchronously, and which startRemoveFriend accepts.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.entities.Declined
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ProfileUpdate
import com.netflix.games.social.ui.models.SocialEntry
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import kotlinx.coroutines.flow.Flow

interface SocialDataSource {
    /**
     * Fetchers
     */

    suspend fun fetchProfile(id: String): NetflixResult<SocialEntry?>
    suspend fun fetchRecentFriends(): NetflixResult<List<SocialEntry>?>
    suspend fun fetchFriends(): NetflixResult<List<SocialEntry>?>
    suspend fun fetchFriend(id: String): NetflixResult<SocialEntry?>
    suspend fun loadInvites(): NetflixResult<List<SocialEntry>?>

    /**
     * Deleters
     */

    suspend fun deleteFriend(id: String): NetflixResult<SocialOperationResult?>

    /**
     * Writers
     */

    suspend fun addFriend(id: String): NetflixResult<SocialOperationResult?>
    suspend fun setNickname(nickname: String): NetflixResult<SocialOperationResult?>
    suspend fun inviteUser(id: String): NetflixResult<SocialOperationResult?>
    /**
     * Unlike most other writers here, blockFriend, updateProfile and removeFriend promise a
     * non-null result payload.
     */
    suspend fun blockFriend(id: String): NetflixResult<SocialOperationResult>

    suspend fun updateProfile(userUpdate: ProfileUpdate): NetflixResult<SocialOperationResult>

    suspend fun loadRemoveFriendStart(): NetflixResult<SocialRemoveFriendStart?>
    suspend fun startRemoveFriend(start: SocialRemoveFriendStart): NetflixResult<SocialOperationResult?>
    suspend fun removeFriend(id: String): NetflixResult<SocialOperationResult>

    /**
     * Friends and invites are exposed as properties, while blocked users and friend requests come
     * from functions, so callers may get a new flow on each call of the latter.
     */
    val friendsFlow: Flow<List<SocialEntry>>
    val invitesFlow: Flow<List<SocialEntry>>
    fun blockedFlow(): Flow<List<SocialEntry>>
    fun friendRequestsFlow(): Flow<List<SocialEntry>>
    /**
     * Differs from fetchRecentFriends in returning a non-nullable list.
     */
    suspend fun loadRecentFriends(): NetflixResult<List<SocialEntry>>
    suspend fun updateBlockedUsers(newBlocked: List<Declined>)
    fun removeFriendStart(): SocialRemoveFriendStart?
    fun currentUserId(): String

    /**
     * The empty companion lets extension functions be declared on SocialDataSource.Companion.
     */
    companion object
}
