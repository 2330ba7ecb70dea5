package com.netflix.mediaclient.store;

/**
 * Simple key-value storage interface.
 */
public interface KeyValueStore {
    /**
     * Set given value under provided key.
     *
     * @param key a key under which the value will be stored.
     * @param value a value to be stored.
     */
    void store(String key, String value);

    /**
     * Get value associated with key.
     *
     * @param key a key for which we want get associated value.
     * @return a value associated with key.
     */
    String load(String key);
}
