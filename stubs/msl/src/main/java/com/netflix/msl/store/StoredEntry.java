package com.netflix.msl.store;

/**
 * Stand-in for the MSL client's entry of its key/value store (outside code; see README "Stand-ins"):
 * what MslClient.lookup(key) returns for a value that MslClient.store(key, value) kept.
 */
public final class StoredEntry {
    public final String key;
    public final String value;

    public StoredEntry(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
