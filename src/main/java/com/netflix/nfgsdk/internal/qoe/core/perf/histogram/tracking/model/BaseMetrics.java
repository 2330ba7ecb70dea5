/*
 * Empty marker interface; ExtendedCompositeMetrics extends it.
 */
package com.netflix.nfgsdk.internal.qoe.core.perf.histogram.tracking.model;

public interface BaseMetrics {
}
