package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.WebSocket

/**
 * Keeps the attached socket alive: every [pingIntervalMs] it sends "ping" (the server answers
 * "ECHO ping"), and when nothing at all is received within [pingTimeoutMs] after a ping it stops
 * and calls [onPingTimeout]. Each timeout since the last [reset] adds one interval to [backoffMs].
 */
internal class KeepAliveMonitor(
    private val onPingTimeout: () -> Unit,
    private val scope: CoroutineScope,
    private val pingIntervalMs: Long = 30_000L,
    private val pingTimeoutMs: Long = 10_000L,
) {
    private var pinger: Job? = null
    private var timeouts = 0

    @Volatile
    private var lastMessageAt = 0L

    /** Starts pinging this socket, or stops pinging when it is null. */
    @Synchronized
    fun attach(socket: WebSocket?) {
        pinger?.cancel()
        pinger = socket?.let {
            scope.launch {
                while (true) {
                    delay(pingIntervalMs)
                    val sentAt = TimeSource.currentTimeMillis()
                    it.send(PING)
                    delay(pingTimeoutMs)
                    if (lastMessageAt < sentAt) {
                        timeouts++
                        onPingTimeout()
                        break
                    }
                }
            }
        }
    }

    fun onMessageReceived() {
        lastMessageAt = TimeSource.currentTimeMillis()
    }

    fun reset() {
        timeouts = 0
    }

    fun backoffMs(): Long = timeouts * pingIntervalMs

    companion object {
        const val PING = "ping"
    }
}
