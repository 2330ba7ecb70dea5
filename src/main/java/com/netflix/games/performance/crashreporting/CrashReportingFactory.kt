/*
 * Assembles the crash reporting API from a CrashReportingServiceImpl built on the shared reporter.
 * That service is wrapped in CrashReportingWrapper, so the wrapper's attachment checks run before
 * any call reaches the service.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetworkRequestHandler
import com.netflix.mediaclient.service.config.SdkConfigAgent

object CrashReportingFactory {
    @JvmStatic
    fun create(
        logger: ClLogger,
        sdkConfigAgent: SdkConfigAgent,
        networkRequestHandler: NetworkRequestHandler
    ): CrashReportingApi = CrashReportingWrapper(
        CrashReportingServiceImpl(
            /* context = */ networkRequestHandler.appContext,
            /* reporter = */ CrashReporterProvider.getCrashReporter(),
            /* logger = */ logger
        )
    )
}
