/*
 * Chooses a flow for a user: a non-null guid applies the transform to the collector's user agent,
 * and a null guid gives an empty flow.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class CompositeMetricsCollectorUserFlow constructor(
    private val transform: (UserAgent) -> Flow<*>,
    private val collector: CompositeMetricsCollector
) {
    /**
     * The guid is only checked for null; a null user agent throws here.
     */
    operator fun invoke(userGuid: String?): Flow<*> =
        userGuid?.let { transform.invoke(collector.userAgent()!!) }
            ?: emptyFlow<Any>()
}
