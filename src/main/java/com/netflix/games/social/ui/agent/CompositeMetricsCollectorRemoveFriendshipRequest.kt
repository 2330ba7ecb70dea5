/*
 * Wraps a single FetchSocialMetrics call: each call builds it from the filter query and guid, then
 * returns the result of execute as it is.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.FetchSocialMetrics
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.model.MetricsRequest

class CompositeMetricsCollectorRemoveFriendshipRequest {
    suspend operator fun invoke(
        filterQuery: MetricsRequest,
        guid: String,
    ): NetflixResult<SocialOperationResult?> =
        FetchSocialMetrics(filterQuery, guid).execute()
}
