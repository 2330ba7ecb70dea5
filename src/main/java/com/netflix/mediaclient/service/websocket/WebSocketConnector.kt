package com.netflix.mediaclient.service.websocket

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.EndpointUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlin.math.min
import kotlin.random.Random

/**
 * Opens the websocket at the endpoint the settings name (EndpointUtils), for this client and the
 * current profile, and paces the reconnects with an exponential backoff.
 */
internal class WebSocketConnector(
    private val context: Context,
    private val clientId: String,
    private val userAgent: UserAgent,
) {
    private val client = OkHttpClient()
    private val backoff = BackoffPolicy()

    fun backoffPolicy(): BackoffPolicy = backoff

    fun open(listener: WebSocketListener): WebSocket {
        val request = Request.Builder()
            .url(EndpointUtils.getEndpoints(context).getUrlString(""))
            .header("clientId", clientId)
            .header("profileGuid", userAgent.currentProfileGuid.orEmpty())
            .build()
        return client.newWebSocket(request, listener)
    }

    /**
     * Waits from 1 s, doubling up to 60 s with up to half of each wait added at random, and gives
     * up once 15 minutes of waits have been handed out since the last reset.
     */
    class BackoffPolicy {
        private var nextMs = INITIAL_MS
        private var elapsedMs = 0L

        fun reset() {
            nextMs = INITIAL_MS
            elapsedMs = 0L
        }

        fun canRetry(): Boolean = elapsedMs < MAX_ELAPSED_MS

        fun nextBackoffMs(): Long {
            val waitMs = nextMs + (nextMs * RANDOMIZATION * Random.nextDouble()).toLong()
            nextMs = min((nextMs * MULTIPLIER).toLong(), MAX_INTERVAL_MS)
            elapsedMs += waitMs
            return waitMs
        }

        private companion object {
            const val INITIAL_MS = 1_000L
            const val RANDOMIZATION = 0.5
            const val MULTIPLIER = 2.0
            const val MAX_INTERVAL_MS = 60_000L
            const val MAX_ELAPSED_MS = 900_000L
        }
    }
}
