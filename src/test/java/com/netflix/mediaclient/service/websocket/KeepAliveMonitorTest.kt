/*
 * Connects an OkHttp websocket to a local test server and attaches a KeepAliveMonitor running on a
 * fast clock. The listener passes every incoming message to onMessageReceived, which is what keeps
 * the monitor from timing out; attach hands it the socket to ping.
 */
package com.netflix.mediaclient.service.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The websocket's keep-alive against the stand-in server: its pings are answered while the socket
 * is open, and a ping that nothing answers ends in a ping timeout.
 */
class KeepAliveMonitorTest {
    /**
     * Each test gets its own server and IO scope. Both are ended in stop, so no pinging coroutine
     * or socket outlives the test.
     */
    private val server = StandInServer().start()
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        server.shutdown()
    }

    @Test
    fun pingsAreAnsweredUntilNothingAnswersThem() {
        val timedOut = CountDownLatch(1)
        // With a ping every 50 ms and a 300 ms timeout, several answered pings fit in the waits
        // below. After close, the 5-second latch wait leaves ample room for the timeout to fire.
        val keepAlive = KeepAliveMonitor({ timedOut.countDown() }, scope, pingIntervalMs = 50, pingTimeoutMs = 300)
        val messages = LinkedBlockingQueue<String>()
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(server.webSocketUrl()).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                keepAlive.onMessageReceived()
                messages.add(text)
            }
        })

        keepAlive.attach(socket)
        repeat(3) { assertEquals("ECHO ping", messages.poll(5, TimeUnit.SECONDS)) }
        // Still 1 means the latch has not counted down, so no timeout fired while pings were being
        // echoed.
        assertEquals(1L, timedOut.count)

        socket.close(1000, "done")
        assertTrue(timedOut.await(5, TimeUnit.SECONDS))
        assertTrue(keepAlive.backoffMs() > 0)
    }
}
