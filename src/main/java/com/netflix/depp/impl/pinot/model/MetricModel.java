package com.netflix.depp.impl.pinot.model;

public interface MetricModel {
    String getId();

    /**
     * Rank may be null; index is a primitive and always has a value.
     */
    Integer getRank();

    int getIndex();

    String getTitle();
}
