package com.netflix.games.social

import android.content.Context
import com.netflix.games.logging.SocialLogger
import com.netflix.games.storage.SocialStorage
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Composite API factory that wires MetricsCollector with storage.
 */
object SocialApiFactory {
    @JvmStatic
    fun createSocialApi(
        context: Context,
        userAgent: UserAgent,
        serviceManager: SocialServiceManager,
        logger: SocialLogger,
        storage: SocialStorage
    ): SocialApi {
        // The same storage instance goes to both the collector and the API, so both read and write
        // one store.
        val metricsSource = MetricsCollector(context, userAgent, serviceManager, logger, storage)
        return SocialApiImpl(metricsSource, storage)
    }
}
