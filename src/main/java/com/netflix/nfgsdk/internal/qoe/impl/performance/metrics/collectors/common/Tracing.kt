package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common

import android.os.Trace

/** Marks sections of the performance work in the system trace. */
object Tracing {
    @JvmStatic
    fun beginSection(name: String) = Trace.beginSection(name)
}
