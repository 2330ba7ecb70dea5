package com.netflix.depp.impl.pinot.model;

/**
 * Adds only a name to MetricModel.
 */
public interface NamedMetricModel extends MetricModel {
    String getName();
}
