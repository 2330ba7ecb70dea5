package com.netflix.games.social

import android.content.Context
import com.netflix.games.metrics.MetricCollector as SocialLogger
import com.netflix.games.logging.Logger as SocialStorage
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Builds the social API over the social service, with the sink of its call metrics and its logger.
 */
object SocialApiFactory {
    @JvmStatic
    fun createSocialApi(
        context: Context,
        userAgent: UserAgent,
        serviceManager: SocialManager,
        logger: SocialLogger,
        storage: SocialStorage
    ): SocialApi {
        // The same logger goes to both the service and the API, so both log to one place.
        val metricsSource = SocialServiceImpl(context, userAgent, serviceManager, logger, storage)
        return SocialApiImpl(metricsSource, storage)
    }
}
