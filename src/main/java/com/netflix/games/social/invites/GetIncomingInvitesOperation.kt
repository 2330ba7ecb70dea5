/*
 * Reads and refreshes the current player's incoming invites, keyed by the player id from the user
 * agent. incomingInvitesFlow streams cached players with the INCOMING_INVITE relationship from the
 * database. Both fetch paths write server results under that same relationship.
 * refreshIncomingInvites is gated by the sync config and returns nothing, while
 * fetchIncomingInvites ignores the gate, runs on the IO dispatcher and returns the mapped result.
 * With no player id, the flow emits a single empty list, refresh does nothing, and fetch returns
 * error -3.
 */
package com.netflix.games.social.invites

import com.netflix.games.social.operations.mapSocialPlayersResult
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.SocialFeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.IncomingInvitesApi
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class GetIncomingInvitesOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val invitesApi: IncomingInvitesApi,
    private val gate: SocialFeatureConfig
) {
    fun incomingInvitesFlow(): Flow<List<SocialPlayer>> {
        val p = userAgent?.currentPlayerId?.let { playerId ->
            db.getSocialPlayersFlow(playerId, SocialRelationship.INCOMING_INVITE)
        }
        return p ?: flowOf(emptyList())
    }

    suspend fun refreshIncomingInvites() {
        userAgent?.currentPlayerId?.let { storeInvites(it) }
    }

    private suspend fun storeInvites(playerId: String) {
        if (!gate.isSyncEnabled()) return
        val result = invitesApi.fetch(playerId)
        // A result without data writes nothing, so the previously cached invites stay in place.
        result.data?.let { db.insertServerList(playerId, it, SocialRelationship.INCOMING_INVITE) }
    }

    suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val profileId = userAgent?.currentPlayerId
        return if (profileId != null) {
            // Both the network call and the database write run here; the refresh path does not
            // switch dispatchers and runs on the caller's.
            withContext(Dispatchers.IO) {
                val result = invitesApi.fetch(profileId)
                result.data?.let {
                    db.insertServerList(profileId, it, SocialRelationship.INCOMING_INVITE)
                }

                mapSocialPlayersResult(result)

            }
        } else {
            Log.error(LOG_TAG, "Profile ucid not found when attempting to get incoming invites")
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }

    companion object {
        private const val LOG_TAG = "OperationGetIncomingInvites"
    }
}
