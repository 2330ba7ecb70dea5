package com.netflix.msl.metrics;

/**
 * Stand-in for the MSL library's metric recorder contract (outside code; see README "Stand-ins") that
 * com.netflix.msl.client.MetricRecorder extends; it adds nothing of its own.
 */
public interface BaseMetricRecorder {
}
