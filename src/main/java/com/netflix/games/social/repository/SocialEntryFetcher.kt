/*
 * Fetches one player, identified by a focus entity id, from the network on behalf of the current
 * player. It stores any returned data in the social database and maps the response into a
 * SocialUser result. A current player id is required before any IO happens.
 */
package com.netflix.games.social.repository

import com.netflix.games.social.operations.mapSocialPlayerResult
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetworkSource
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SocialEntryFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val networkSource: SocialNetworkSource,
) {

    suspend fun fetchEntry(focusEntityId: String): NetflixResult<SocialUser> {

        val myPlayerId = userAgent?.currentPlayerId
        // Without a current player id there is no one to fetch on behalf of, so the call returns
        // error code -3 before switching to the IO dispatcher.
        if (myPlayerId == null) {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        return withContext(Dispatchers.IO) {

            // get the information from network
            val networkResult = networkSource.fetchPlayer(myPlayerId, focusEntityId)

            // store it
            networkResult.data?.let {
                // Only a response that carries data is written. An error response leaves the
                // database untouched but is still mapped and returned below.
                socialDatabaseManager.insertServerEntry(it)
            }

            // return the result
            mapSocialPlayerResult(networkResult)
        }
    }

}
