/*
 * Adds a string key and value metric method to the base sink.
 */
package com.netflix.msl.client;

import com.netflix.msl.metrics.BaseMetricSink;

public interface MetricSink extends BaseMetricSink {
  void putMetric(String key, String value);
}
