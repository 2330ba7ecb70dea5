/*
 * Declares the social agent's operations as suspend functions that each return a NetflixResult, so
 * every one-shot call gives the caller either a value or an error to check. Changes to a
 * relationship, a game invite, a report or presence give a SocialOperationResult, while lookups
 * give SocialPlayer values or lists of them. The four observe functions are the exception: they
 * return plain Flows of player lists rather than a NetflixResult.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.SuggestedPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import kotlinx.coroutines.flow.Flow

/**
 * The social operations that the SDK's social screens and services call on the social agent.
 */
interface SocialUiAgent {
    suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun sendGameInvite(invite: GameInvite): NetflixResult<SocialOperationResult>

    suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun reportPlayer(report: SuggestedPlayer): NetflixResult<SocialOperationResult>

    suspend fun getPlayerProfile(playerId: String): NetflixResult<SocialPlayer>

    /**
     * Presence is read and written as the same SocialRemoveFriendStart type, so a value fetched
     * here can be handed back to setGamePresence.
     */
    suspend fun fetchGamePresence(): NetflixResult<SocialRemoveFriendStart>

    suspend fun setGamePresence(presence: SocialRemoveFriendStart): NetflixResult<SocialOperationResult>

    /**
     * The Flow's element type holds no error case, unlike the NetflixResult that getFriends
     * returns.
     */
    fun observeFriends(): Flow<List<SocialPlayer>>

    fun observeBlockedPlayers(): Flow<List<SocialPlayer>>

    fun observeIncomingRequests(): Flow<List<SocialPlayer>>

    fun observeOutgoingRequests(): Flow<List<SocialPlayer>>

    suspend fun getFriends(): NetflixResult<List<SocialPlayer>>

    suspend fun lookupPlayer(playerId: String): NetflixResult<SocialPlayer>

    suspend fun getIncomingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun getOutgoingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun getBlockedPlayers(): NetflixResult<List<SocialPlayer>>

    suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer>
}
