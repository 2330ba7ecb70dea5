package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics

/** A metric collector that also reports histograms. */
typealias HistogramProvider = com.netflix.nfgsdk.internal.qoe.core.perf.histogram.HistogramSource
