package com.netflix.nfgsdk.internal.metrics

/** The player id that the identity events of the current request carry; null when there is none. */
fun interface MetricsContextProvider {
    fun currentContext(): String?
}
