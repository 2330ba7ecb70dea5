/*
 * Exposes histograms as lists of HistogramBucket, keyed by string name.
 */
package com.netflix.nfgsdk.internal.qoe.core.perf.histogram;

import com.netflix.cl.model.HistogramBucket;

import java.util.List;
import java.util.Map;

public interface HistogramSource {
    Map<String, List<HistogramBucket>> getHistograms();
}
