/*
 * Keeps the current player's connected players in the social database and exposes them. Readers
 * observe a database Flow. refreshMetrics and fetchSocialPlayers pull the connected list from the
 * network and write it with insertServerList under the CONNECTED relationship. refreshMetrics is
 * silent and gated by the feature config, while fetchSocialPlayers always calls the network and
 * also returns the mapped response. Both need the player id and profile guid from the user agent.
 */
package com.netflix.games.social.repository

import com.netflix.games.social.operations.mapSocialPlayersResult
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkSource
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.features.SocialFeatureConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class SocialPlayersRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val networkSource: SocialNetworkSource,
    private val metricName: String,
    private val validator: SocialFeatureConfig,
) {

    fun observeSocialPlayers(): Flow<List<SocialUser>> {
        val myPlayerId = userAgent?.currentPlayerId
        return if (myPlayerId != null) {
            // When there is no player id, or the manager returns no Flow, a one-shot empty list is
            // used, so collectors get a single emission and then complete.
            socialDatabaseManager.getSocialPlayersFlow(myPlayerId, SocialRelationship.CONNECTED) ?: flowOf(emptyList())
        } else {
            flowOf(emptyList())
        }
    }

    suspend fun refreshMetrics() {

        val myPlayerId = userAgent?.currentPlayerId
        val myProfileUcid = userAgent?.currentProfileGuid
        // Both ids are required. If either is null, the refresh does nothing and reports nothing
        // to the caller.
        if (myPlayerId != null && myProfileUcid != null) {
            // No dispatcher switch happens here, so the network call and insert run in the
            // caller's coroutine context.
            syncPlayers(
                myProfileUcid,
                myPlayerId,
                context,
                socialDatabaseManager,
                networkSource,
                metricName,
            )
        }
    }

    private suspend fun syncPlayers(
        myProfileUcid: String,
        myPlayerId: String,
        context: Context,
        socialDatabaseManager: SocialDatabaseManager,
        networkSource: SocialNetworkSource,
        metricName: String,
    ) {

        // When sync is disabled, no request is made and the stored rows stay as they are.
        if (!validator.isSyncEnabled()) {
            return
        }

        val result = networkSource.fetchConnectedPlayers(myProfileUcid, myPlayerId, metricName)
        // A response without data ends the sync quietly, leaving existing rows in place rather
        // than clearing them.
        val serverPlayers = result.data ?: return

        socialDatabaseManager.insertServerList(myPlayerId, serverPlayers, SocialRelationship.CONNECTED)
    }

    suspend fun fetchSocialPlayers(): NetflixResult<List<SocialUser>> {
        val myPlayerId = userAgent?.currentPlayerId
        val profileUcid = userAgent?.currentProfileGuid
        // Unlike refreshMetrics, a missing id here is reported to the caller as error code -3.
        if (myPlayerId == null || profileUcid == null) {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // This path ignores isSyncEnabled and always performs the request on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // first, get the list from server directly
            val response = networkSource.fetchConnectedPlayers(profileUcid, myPlayerId, metricName)
            // and then, update DB (thus `observeSocialPlayers()` Flow)
            response.data?.let {
                socialDatabaseManager.insertServerList(myPlayerId, it, SocialRelationship.CONNECTED)
            }
            // still return what we fetched
            mapSocialPlayersResult(response)
        }
    }
}
