/*
 * Adds a string key and value metric method to the base recorder.
 */
package com.netflix.msl.client;

import com.netflix.msl.metrics.BaseMetricRecorder;

public interface MetricRecorder extends BaseMetricRecorder {
  void putMetric(String key, String value);
}
