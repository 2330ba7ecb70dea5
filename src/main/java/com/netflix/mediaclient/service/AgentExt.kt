/*
 * Bridges an agent's ready callbacks into a coroutine: awaitReady registers a listener and
 * suspends until the agent reports ready or failed, then returns OK or GENERIC_FAILURE as a Status
 * instead of throwing.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Joins onReady callback to coroutine
suspend fun <T : Agent> T.awaitReady(): Status = suspendCancellableCoroutine { continuation ->
    addReadyListener(object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            continuation.resume(CommonStatus.OK)
        }

        override fun onFailed() {
            continuation.resume(
                CommonStatus.GENERIC_FAILURE
            )
        }
    })
}
