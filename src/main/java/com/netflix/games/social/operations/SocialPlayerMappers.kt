/*
 * Turns network results for social players into results carrying UI models. Data takes precedence
 * over any error, and errors are passed on with their code and message. When neither is set, the
 * result is error -1 with "Unknown error". The list mapper drops players lacking a handle or
 * avatar URL, while the single-player mapper keeps every player.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.NetworkSocialPlayer
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.games.social.ui.models.toPresenceDisplay

private const val ERROR_CODE_UNKNOWN = -1

fun mapSocialPlayersResult(
  result: NetflixResult<List<NetworkSocialPlayer>>
): NetflixResult<List<SocialPlayerModel>> {
  // The return inside let makes non-null data win even if an error is also set; an empty list
  // yields an empty data result.
  result.data?.let { data ->
    return NetflixResult.withData(
      data
        // Players without a handle or avatar are left out
        .filter { it.handle != null && it.avatarUrl != null }
        .map { it.toSocialPlayerModel() }
    )
  }

  return result.error?.let {
    NetflixResult.withError(it.code, it.message)
  } ?: NetflixResult.withError(ERROR_CODE_UNKNOWN, "Unknown error")
}

fun mapSocialPlayerResult(result: NetflixResult<NetworkSocialPlayer>): NetflixResult<SocialPlayerModel> {
  result.data?.let { data ->
    return NetflixResult.withData(data.toSocialPlayerModel())
  }

  return result.error?.let {
    NetflixResult.withError(it.code, it.message)
  } ?: NetflixResult.withError(ERROR_CODE_UNKNOWN, "Unknown error")
}

/**
 * Fields are copied one to one, except presence, which is converted through toPresenceDisplay.
 */
private fun NetworkSocialPlayer.toSocialPlayerModel() =
  SocialPlayerModel(
    ucid,
    handle,
    avatarUrl,
    presence.toPresenceDisplay(),
    socialEvidences,
    socialRelationship,
    presenceAppTitle,
    presenceAppId,
    playerBlockedTimestamp
  )
