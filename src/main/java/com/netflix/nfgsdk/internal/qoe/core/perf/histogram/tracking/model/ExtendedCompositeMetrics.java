/*
 * Empty marker interface that adds nothing beyond BaseMetrics.
 */
package com.netflix.nfgsdk.internal.qoe.core.perf.histogram.tracking.model;

public interface ExtendedCompositeMetrics extends BaseMetrics {
}
