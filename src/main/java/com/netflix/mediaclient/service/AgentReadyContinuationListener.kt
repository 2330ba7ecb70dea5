/*
 * Adapts agent readiness to a coroutine, resuming the continuation with the ready agent, or with
 * null on failure.
 */
package com.netflix.mediaclient.service

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AgentReadyContinuationListener<T : Agent> internal constructor(private val continuation: CancellableContinuation<T?>): AgentReadyListener<T> {

  override fun onReady(agent: T) { continuation.resume(agent) }

  override fun onFailed() {
    continuation.resume(null)
  }
}
