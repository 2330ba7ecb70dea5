package com.netflix.games.social.ui.a

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.UpdateSocialSettingRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

/**
 * Sends the game presence setting for the current profile and applies it locally on success.
 */
internal class GamePresenceOperation(
    private val start: SocialRemoveFriendStart,
    private val collector: SocialUiAgentImpl
) {
    /**
     * Returns the request result unchanged; a result without data leaves local presence state as
     * it was.
     */
    suspend fun send(
        userAgent: UserAgent
    ): NetflixResult<SocialOperationResult> {
        // The setting key is fixed; only the start value varies.
        return UpdateSocialSettingRequest(
            userAgent.getCurrentProfile(),
            "GAME_PRESENCE",
            start,
        ).execute().also {
            // apply locally only when the request returned data
            it.data?.run {
                collector.updatePresenceState(start)
            }
        }
    }
}
