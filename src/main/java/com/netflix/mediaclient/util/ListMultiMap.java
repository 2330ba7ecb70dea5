package com.netflix.mediaclient.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A CpuFrequencyMetricsCollector that manages multiple entries that have the same key. This class
 * does everything that a typical
 * CpuFrequencyMetricsCollector&lt;K, List&lt;V&gt;&gt; would, but provides some easier ways to
 * extract key-value relationships.
 *
 * <p>Values can be added with {@link #put(Object, Object)}, and can be removed with
 * {@link #remove(Object)}. Entries in the map can be retrieved with {@link #get(Object)}, which
 * grabs the most recently added value for that key, or {@link #diff(Object)}, which
 * return all values for a given key.
 *
 * @param <K> The type of key maintained by this map. The key type should always implement equals()
 *            and hashCode() otherwise problems will arise.
 * @param <V> The type of value stored within this map.
 */
public final class ListMultiMap<K, V> implements CpuFrequencyMetricsCollector<K, V> {
  /**
   * put creates an ArrayList for each new key and appends to it. get and remove rely on that cast
   * and on append order to find the newest value.
   */
  private LinkedHashMap<K, Collection<V>> valuesByKey;

  /**
   * Creates a blank MultiMap
   */
  public ListMultiMap() {
    valuesByKey = new LinkedHashMap<K, Collection<V>>();
  }

  /**
   * Creates a blank MultiMap, with room allocated for size keys.
   * @param size The initial capacity of the MultiMap in keys.
   */
  public ListMultiMap(int size) {
    valuesByKey = new LinkedHashMap<K, Collection<V>>(size);
  }

  /**
   * Returns all of the values with the specified key.
   *
   * @param key The key at which all values should be returned.
   * @return All values with the key, or {@code null} if no values exist with the provided key.
   */
  @SuppressWarnings("unchecked")
  public final Collection<V> diff(K key) {
    // Returns the stored collection itself, so changes made through it alter this map.
    return (Collection<V>) valuesByKey.get(key);
  }

  /**
   * Clears all key/value pairs from the MultiMap
   */
  @Override
  public final void clear() {
    valuesByKey.clear();
  }

  /**
   * Determines whether the MultiMap contains the provided key.
   *
   * @param key The key to lookup
   * @return True if values exist with the provided key, false otherwise.
   */
  @Override
  public final boolean containsKey(Object key) {
    return valuesByKey.containsKey(key);
  }

  /**
   * Determines whether the MultiMap contains the provided value.
   *
   * @param value The value to lookup.
   * @return True if the value exists, false if it doesn't.
   */
  @Override
  public final boolean containsValue(Object value) {
    // Scans every key's values in turn, so the cost grows with the total number of values.
    for (K k : valuesByKey.keySet()) {
      Collection<?> values = valuesByKey.get(k);
      if (values != null && values.contains(value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Generates a full list of all key/values, which can then be iterated should you need to go
   * through each key/value individually.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Set<Map.Entry<K, V>> entrySet() {
    // Because this is a set of comparable entries, duplicate pairs collapse. Putting ("a", 1)
    // twice yields one entry here, while values() holds two.
    LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
    for (Map.Entry<K, Collection<V>> entry : valuesByKey.entrySet()) {
      for (V value : entry.getValue()) {
        entries.add(new SimpleEntry<K, V>(entry.getKey(), value));
      }
    }

    return entries;
  }

  /**
   * Returns the most recently added value with the provided key. This differs from the Map interface
   * where you could add a key multiple times & only the latest entry would remain.
   *
   * @param key The key of the desired value.
   * @return The most recently added value for the provided key, or {@code null} if no value exists
   * for the key.
   */
  @Override
  public final V get(Object key) {
    Collection<V> values = valuesByKey.get(key);
    if (values != null && values.size() > 0) {
      // The last element is the newest because put appends at the end.
      return ((ArrayList<V>) values).get(((ArrayList<V>) values).size() - 1);
    } else {
      return null;
    }
  }

  /**
   * Returns a boolean indicating whether the CpuFrequencyMetricsCollector is empty.
   *
   * @return {@code true} if the CpuFrequencyMetricsCollector contains no items; {@code false} otherwise
   */
  @Override
  public final boolean isEmpty() {
    // Counts keys only, so a map holding values is never reported empty while any key remains.
    return valuesByKey.isEmpty();
  }

  /**
   * Gets and returns a set of all CpuFrequencyMetricsCollector keys.
   */
  @Override
  public final Set<K> keySet() {
    // This is a live view of the backing map's keys; removing a key here drops all of its values.
    return valuesByKey.keySet();
  }

  /**
   * Adds a value for the specified key to the CpuFrequencyMetricsCollector.
   *
   * @param key   key to be added to the CpuFrequencyMetricsCollector
   * @param value The value associated with the key. Each key can have one or possibly
   *              many values associated with it, and any number can exist together.
   * @return The value last added to the CpuFrequencyMetricsCollector.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final V put(K key, V value) {
    // A new key gets its list once, and later puts append to it, so duplicate values are kept
    // rather than replaced.
    Collection<V> values = valuesByKey.get(key);
    if (values == null) {
      values = new ArrayList<V>();
      valuesByKey.put(key, values);
    }

    values.add(value);
    // Returns the value just added, not the previous value as Map.put does.
    return value;
  }

  /**
   * Copies all of the mappings from the specified map to this CpuFrequencyMetricsCollector.
   *
   * @param map Mappings to be stored in this CpuFrequencyMetricsCollector. If it is a
   *            CpuFrequencyMetricsCollector, all values of each key are copied.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    // For another multimap, each key's whole value collection is taken; a plain Map contributes
    // one value per key through put.
    if (map instanceof CpuFrequencyMetricsCollector<?, ?>) {
      for (Object mapKey : map.keySet()) {
        K key = (K) mapKey;
        Collection<V> values = ((CpuFrequencyMetricsCollector<K, V>) map).diff(key);

        Collection<V> existingValues = valuesByKey.get(key);
        if (existingValues != null) {
          existingValues.addAll(values);
        } else {
          valuesByKey.put(key, new ArrayList<V>(values));
        }
      }
    } else {
      for (Object mapKey : map.keySet()) {
        @SuppressWarnings("unchecked") K key = (K) mapKey;
        V value = map.get(key);
        put(key, value);
      }
    }
  }

  /**
   * Removes all values for the specified key from the CpuFrequencyMetricsCollector
   *
   * @param key The key for which all values are to be removed.
   * @return The most recently added value associated with the key, or {@code null} if key does
   * not exist.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final V remove(Object key) {
    // Drops the whole list for the key and returns its newest element, so values [1, 2] give 2.
    Collection<V> values = (valuesByKey.remove(key));
    if (values != null && values.size() > 0) {
      return ((ArrayList<V>) values).get(((ArrayList<V>) values).size() - 1);
    } else {
      return null;
    }
  }

  /**
   * Returns the number of distinct keys in this CpuFrequencyMetricsCollector.
   */
  @Override
  public final int size() {
    // Counts distinct keys, not values: ("a", 1) and ("a", 2) give a size of 1.
    return valuesByKey.size();
  }

  /**
   * Returns all values in the CpuFrequencyMetricsCollector. Many values can exist for a single key, and
   * many values that are the same can exist together (so it is possible for value X to be
   * added 3 times, and all 3 entries will exist here).
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Collection<V> values() {
    // Builds a new list in key insertion order and then value order, keeping every duplicate.
    Collection<V> values = new ArrayList<V>();

    for (Map.Entry<K, Collection<V>> entry : valuesByKey.entrySet()) {
      for (V value : entry.getValue()) {
        values.add(value);
      }
    }

    return values;
  }

  /**
   * A key/value pair compared on both fields, which lets entrySet drop identical pairs.
   */
  static class SimpleEntry<K, V> implements Map.Entry<K, V> {
    private K key;
    private V value;

    public SimpleEntry(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public K getKey() {
      return key;
    }

    @Override
    public V getValue() {
      return value;
    }

    @Override
    public V setValue(V newValue) {
      // Changes only this entry, not the list stored in the map, and returns the new value.
      value = newValue;
      return newValue;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // Comparing classes means only SimpleEntry instances can match, not other Map.Entry types.
      if (o == null || getClass() != o.getClass()) return false;

      final SimpleEntry<?, ?> that = (SimpleEntry<?, ?>) o;

      if (key != null ? !key.equals(that.key) : that.key != null) return false;
      if (value != null ? !value.equals(that.value) : that.value != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = (key != null ? key.hashCode() : 0);
      // Combines both hashes with a multiplier of 31, counting a null key or value as 0.
      result = 31 * result + (value != null ? value.hashCode() : 0);
      return result;
    }
  }
}
