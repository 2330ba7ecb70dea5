package com.netflix.mediaclient.util;

// Empty synchronized methods: a call only waits until the class lock is free.
public final class SyncBarrier {
    /**
     * Both methods share the class lock, so each also waits while the other runs.
     */
    public static synchronized void barrier() {
    }

    public static synchronized void checkpoint() {
    }
}
