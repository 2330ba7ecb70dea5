package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.SocialFeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Class that gets the blocked list for the current user.
 *
 * @param context the Context.
 * @param userAgent the UserAgent.
 * @param databaseManager the SocialDatabaseManager.
 * @param networkClient the SocialNetworkClient.
 * @param relationship the relationship passed to the server request.
 */
internal class BlockedPlayersOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val relationship: String,
    private val metricsConfig: SocialFeatureConfig
) {

    /**
     * A flow emitting the list of currently blocked players as a `List` of `SocialPlayer` objects.
     * The flow is backed by the local database and collects data associated
     * with the current player's ID and the [SocialRelationship.BLOCKED] relationship.
     *
     * If `currentPlayerId` is null, it emits an empty `List`.
     */
    val blockedPlayers: Flow<List<SocialPlayer>>
        get() = (userAgent?.currentPlayerId?.let {
            // Each access reads currentPlayerId anew, so a returned flow stays bound to the player
            // current at that moment. It reads only the local database and changes only after sync
            // or get writes a list.
            databaseManager.getSocialPlayersFlow(it, SocialRelationship.BLOCKED)
        }) ?: flowOf(emptyList())

    /**
     * A missing player or disabled sync ends the call silently. Use get when the caller needs the
     * outcome.
     */
    suspend fun sync() {
        val currentPlayerId = userAgent?.currentPlayerId

        currentPlayerId ?: return
        syncFromServer(
            currentPlayerId = currentPlayerId,
            context = context,
            databaseManager = databaseManager,
            networkClient = networkClient
        )
    }

    private suspend fun syncFromServer(
        currentPlayerId: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        networkClient: SocialNetworkClient
    ) {
        if (!metricsConfig.isSyncEnabled()) {
            return
        }
        val result = networkClient.getPlayers(currentPlayerId, relationship)
        // A null data result keeps the stored blocked list. An empty list is still passed on.
        val list = result.data ?: return
        // The relationship string is only sent to the server. Rows are always stored under
        // SocialRelationship.BLOCKED, which is the relationship blockedPlayers reads.
        databaseManager.insertServerList(currentPlayerId, list, SocialRelationship.BLOCKED)
    }

    /**
     * Retrieves a list of players that the current user has blocked.
     *
     * Account GUID retrieval from [userAgent] is a prerequisite.
     *
     * @return A [NetflixResult] containing a [List] of [SocialPlayer] if successful.
     *         The list will contain the blocked players.
     */
    suspend fun get(): NetflixResult<List<SocialPlayer>> {
        val currentPlayerId = userAgent?.currentPlayerId
        if (currentPlayerId == null) {
            Log.e(
                "OperationBlockedPlayers",
                "Profile ucid not found when attempting to get blocked players"
            )
            // Returns error code -3 without touching the network or the database.
            return NetflixResult.withError(
                -3,
                "Profile ucid not found"
            )
        }

        // Unlike sync, get ignores isSyncEnabled. It always fetches and writes whenever a player
        // is signed in.
        return withContext(Dispatchers.IO) {
            val players = networkClient.getPlayers(
                currentPlayerId,
                relationship
            )
            // Update the server state in the db
            players.data?.let { data ->
                databaseManager.insertServerList(currentPlayerId, data, SocialRelationship.BLOCKED)
            }
            mapSocialPlayersResult(players)
        }
    }

    companion object
}
