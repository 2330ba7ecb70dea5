/*
 * Keeps the current player's outgoing invites in the local database and exposes them as a flow.
 * Both get and sync read the player id from userAgent at call time, fetch through
 * networkClient.getOutgoingInvites and store any returned list with insertServerList under
 * OUTGOING_INVITE. The outgoingInvites flow reads that same relationship, so collectors see what
 * either call stores. get returns the mapped result and runs on Dispatchers.IO, while sync returns
 * nothing, stops when metricsConfig.isSyncEnabled() is false and runs on the caller's dispatcher.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.SocialFeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Syncs the current player's outgoing invites from the server into the local database.
 */
internal class OutgoingInvitesOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val metricsConfig: SocialFeatureConfig
) {

    /**
     * The current player's outgoing invites as the local database holds them; an empty list when
     * no player is signed in.
     */
    val outgoingInvites: Flow<List<SocialPlayer>>
        get() = userAgent?.currentPlayerId?.let {
            databaseManager.getSocialPlayersFlow(it, SocialRelationship.OUTGOING_INVITE)
        } ?: flowOf(emptyList())

    /**
     * Fetches the outgoing invites from the server and stores them; error -3 without a current
     * player.
     */
    suspend fun get(): NetflixResult<List<SocialPlayer>> {
        val currentPlayerId = userAgent?.currentPlayerId
            ?: return NetflixResult.withError(-3, "Profile ucid not found")
        return withContext(Dispatchers.IO) {
            val invites = networkClient.getOutgoingInvites(currentPlayerId)
            // When the response has no data, nothing is stored, but the response is still mapped
            // and returned below.
            invites.data?.let { databaseManager.insertServerList(currentPlayerId, it, SocialRelationship.OUTGOING_INVITE) }
            mapSocialPlayersResult(invites)
        }
    }

    suspend fun sync() {
        val currentPlayerId = userAgent?.currentPlayerId

        // With no signed-in player, sync returns without any network call.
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
        // Only sync checks this setting, so get still fetches when sync is disabled.
        if (!metricsConfig.isSyncEnabled()) {
            return
        }
        val result = networkClient.getOutgoingInvites(currentPlayerId)
        // A response without data leaves the stored invites unchanged.
        val list = result.data ?: return
        databaseManager.insertServerList(currentPlayerId, list, SocialRelationship.OUTGOING_INVITE)
    }

    companion object
}
