/*
 * Runs a user social operation for one metric, then hands the raw result to the collector together
 * with the metric id, the user and a follow-up callback.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.UserSocialOperation
import com.netflix.games.social.ui.models.SocialMetric
import com.netflix.mediaclient.service.user.UserAgent

class CompositeMetricsCollectorUserOperation constructor(
    private val metric: SocialMetric,
    private val operationValue: String,
    private val collector: CompositeMetricsCollector,
) {
    suspend operator fun invoke(user: UserAgent): NetflixResult<SocialOperationResult?> {
        // The operation is keyed by the user's id, the metric and the operation value given at
        // construction.
        val operation = UserSocialOperation(user.userId, metric, operationValue)
        val result = operation.execute()
        // A new follow-up instance is created on each call and passed as a function reference;
        // handleOperationResult decides whether it runs.
        return collector.handleOperationResult(
            result,
            metric.id(),
            user,
            CompositeMetricsCollectorUserOperationFollowUp()::invoke
        )
    }
}
