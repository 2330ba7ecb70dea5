package com.netflix.mediaclient.ui

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/**
 * Lets a caller start an SDK activity under a session key and suspend until that activity reports
 * its [NetflixActivityResult].
 */
object NetflixActivityResultHolder {
    private val pending = ConcurrentHashMap<String, CompletableDeferred<NetflixActivityResult>>()

    /**
     * Registers [key] before [start] runs, so a result reported while starting is not lost.
     */
    suspend fun waitForNetflixActivityResult(key: String, start: (String) -> Unit): NetflixActivityResult {
        val deferred = CompletableDeferred<NetflixActivityResult>()
        pending[key] = deferred
        try {
            start(key)
            return deferred.await()
        } finally {
            pending.remove(key, deferred)
        }
    }

    /**
     * Completes the wait for [key]; a key nobody waits for is ignored.
     */
    fun setNetflixActivityResult(key: String, result: NetflixActivityResult) {
        pending.remove(key)?.complete(result)
    }
}
