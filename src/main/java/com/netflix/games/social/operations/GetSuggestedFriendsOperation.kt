/*
 * Supplies the current player's suggested friends in two ways: a flow read from the local database
 * for the SUGGESTED relationship, and a one-shot server fetch. The fetch caches its result in that
 * same database under SUGGESTED and returns it mapped to UI models. Both paths need the user
 * agent's current player id. Without it, the flow emits only an empty list and the fetch returns
 * error code -3 with a log line.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import android.content.Context
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship.SUGGESTED
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class GetSuggestedFriendsOperation(
  private val userAgent: UserAgent?,
  private val databaseManager: SocialDatabaseManager,
  private val networkClient: SocialNetworkClient,
  private val gamesContext: @JvmSuppressWildcards Context
) {
  /**
   * When there is no user agent or player id, flowOf emits a single empty list and then completes.
   */
  fun suggestedFriendsFlow(): Flow<List<SocialPlayerModel>> =
    userAgent?.currentPlayerId?.let { playerId ->
      databaseManager.getSocialPlayersFlow(playerId, SUGGESTED)
    } ?: flowOf(listOf())

  suspend fun suggestedFriends(): NetflixResult<List<SocialPlayerModel>> {
    // The return inside the elvis leaves the function at once, after logging, so no network call
    // is made.
    val playerId =
      userAgent?.currentPlayerId
        ?: return NetflixResult.withError<List<SocialPlayerModel>>(
          ERROR_CODE_PROFILE_UCID_UNKNOWN,
          "Profile ucid not found"
        ).also {
          Log.e(
            TAG_OPERATION_TAG_GET_SUGGESTED_FRIENDS,
            "Profile ucid not found when attempting to get suggested friends"
          )
        }

    // The fetch, the database insert and the mapping all run on the IO dispatcher.
    return withContext(Dispatchers.IO) {
      // The raw network list is cached before mapping, so players the mapper drops for lacking a
      // handle or avatar are still stored. A result with null data skips the insert and passes on
      // its error.
      mapSocialPlayersResult(
        networkClient.fetchSuggestedFriends(playerId).also { result ->
          // Cache the fetched suggestions locally
          result.data?.let { data ->
            databaseManager.insertServerList(
              playerId,
              data,
              SUGGESTED
            )
          }
        }
      )
    }
  }

  companion object {
    private const val TAG_OPERATION_TAG_GET_SUGGESTED_FRIENDS = "OperationGetSuggestedFriends"
    private const val ERROR_CODE_PROFILE_UCID_UNKNOWN = -3
  }
}
