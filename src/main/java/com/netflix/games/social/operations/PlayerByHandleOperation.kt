package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.SocialFeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class that gets a player by handle for the current user.
 *
 * @param context the Context.
 * @param userAgent the UserAgent.
 * @param databaseManager the SocialDatabaseManager.
 * @param networkClient the SocialNetworkClient.
 * @param metricsConfig the SocialFeatureConfig.
 */
internal class PlayerByHandleOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val metricsConfig: SocialFeatureConfig
) {

    /**
     * Executes the operation to get a player by handle.
     *
     * @param handle The handle of the player to retrieve.
     * @return A [NetflixResult] containing the player or an error.
     */
    suspend fun get(handle: String): NetflixResult<SocialPlayer> {
        val currentPlayerId = userAgent?.currentPlayerId
        if (currentPlayerId == null) {
            Log.e(
                "OperationGetIncomingInvites",
                "Profile ucid not found when attempting to get the player by handle"
            )
            // Fails with code -3 before any network or database work when no player is signed in.
            // This lookup does not consult isSyncEnabled.
            return NetflixResult.withError(
                -3,
                "Profile ucid not found"
            )
        }

        // The network call and the database write both run on the IO dispatcher, so the caller's
        // context is never blocked by them.
        return withContext(Dispatchers.IO) {
            val player = networkClient.get(
                currentPlayerId,
                handle
            )
            // Update the server state in the db
            player.data?.let { data ->
                databaseManager.insertServerEntry(data)
            }
            // The result comes from the raw server response whether or not it carried data, so
            // server errors still reach the caller. Only returned data is written to the database.
            mapSocialPlayerResult(player)
        }
    }
}
