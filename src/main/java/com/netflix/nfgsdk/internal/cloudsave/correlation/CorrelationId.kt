package com.netflix.nfgsdk.internal.cloudsave.correlation

import java.util.UUID

/** Ids that tie the start and the outcome of one SDK call together in its metrics. */
object CorrelationId {
    @JvmStatic
    fun get(): String = UUID.randomUUID().toString()
}
