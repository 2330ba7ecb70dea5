/*
 * Provides a final subclass of BaseMetrics that adds no members of its own.
 */
package com.netflix.common;

public final class DefaultMetrics extends BaseMetrics {}
