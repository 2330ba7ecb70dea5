/*
 * A Map that adds getAll, returning a collection of values for a key.
 */
package com.netflix.mediaclient.util;

import java.util.Collection;
import java.util.Map;

public interface CpuFrequencyMetricsCollector<K, V> extends Map<K, V> {
    Collection<V> getAll(K key);
}
