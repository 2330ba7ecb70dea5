package com.netflix.msl.metrics;

/**
 * Stand-in for the MSL library's metric sink contract (outside code; see README "Stand-ins") that
 * com.netflix.msl.client.MetricSink extends; it adds nothing of its own.
 */
public interface BaseMetricSink {
}
