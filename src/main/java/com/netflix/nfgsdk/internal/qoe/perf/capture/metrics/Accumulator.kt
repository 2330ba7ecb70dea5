package com.netflix.nfgsdk.internal.qoe.perf.capture.metrics

/** What keeps the samples of one metric between two captures ([RunningStatistics]). */
interface Accumulator
