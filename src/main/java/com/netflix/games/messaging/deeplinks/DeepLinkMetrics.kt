package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import java.net.URL

/**
 * The deep-link metrics that the service records: the start and end of each create and
 * get-context call, paired by the call's id, and the query of a handled deep link.
 */
interface DeepLinkMetrics : DeepLinkLogger {
    fun recordStart(config: DeepLinkConfig, callId: String) = logCreateDeepLinkStarted(config, callId)

    fun recordEnd(result: NetflixResult<URL>, responseTime: Long, errors: String?, callId: String) =
        logCreateDeepLinkEnded(result, responseTime, errors, callId)

    fun recordOutcome(url: String, accessOk: Boolean, callId: String) = logGetDeepLinkContextStarted(url, accessOk, callId)

    fun recordContextEnd(result: NetflixResult<DeepLinkContext>, responseTime: Long, errors: String?, callId: String) =
        logGetDeepLinkContextEnded(result, responseTime, errors, callId)

    fun addQuery(query: String) = addDeepLinkContext(query)
}

/** The CL logger of deep-link events. */
typealias DeepLinkEventLogger = DeepLinkMetrics
