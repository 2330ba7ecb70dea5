package com.netflix.nfgsdk.internal.cloudsave.queue.db

import com.netflix.games.Callback
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coroutine-safe wrapper around a simple key/value map; all suspending access is guarded by a Mutex to avoid race conditions.
 */
class CallbackStore {
    // Insertion-ordered backing store, guarded by the mutex below
    private val callbacks = mutableMapOf<String, Any?>()
    private val mutex = Mutex()

    /**
     * Overwrites any existing value, so a duplicate key keeps only the latest.
     */
    suspend fun put(key: String, value: Any?) {
        mutex.withLock {
            callbacks[key] = value
        }
    }

    suspend fun size(): Int {
        return mutex.withLock { callbacks.size }
    }

    suspend fun keys(): Set<String> = mutex.withLock { callbacks.keys.toSet() }

    suspend fun get(key: String): Any? = mutex.withLock { callbacks[key] }

    /**
     * Removes the entry and returns its value; an absent key and a stored null both return null.
     */
    suspend fun remove(key: String): Any? = mutex.withLock { callbacks.remove(key) }

    /**
     * Reads without removing, like diff.
     */
    suspend fun claim(key: String): Any? = mutex.withLock { callbacks[key] }

    // Clears while holding the mutex, blocking the calling thread until it is acquired
    fun clear() = runBlocking { mutex.withLock { callbacks.clear() } }

    // The names the queue flusher uses: the count of callbacks, and a callback registered for a
    // queued request.
    suspend fun count(): Int = size()

    suspend fun request(key: String, callback: Callback<Any?>) = put(key, callback)
}
