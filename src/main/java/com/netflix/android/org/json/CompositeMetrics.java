/*
 * Declares a single method that returns a metric as a string.
 */
package com.netflix.android.org.json;

public interface CompositeMetrics {
	public abstract String getMetric();
}
