/*
 * Runs one social network operation for a metrics request on behalf of a user: each call builds a
 * fresh SocialNetworkOperation from the payload and guid and returns its result unchanged.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialNetworkOperation
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.model.MetricsRequest

class CompositeMetricsCollectorBlockPlayerRequest {
    suspend operator fun invoke(
        payload: MetricsRequest,
        userGuid: String,
    ): NetflixResult<SocialOperationResult?> {
        val execute = SocialNetworkOperation(
            payload,
            userGuid,
        )
        return execute.execute()
    }
}
