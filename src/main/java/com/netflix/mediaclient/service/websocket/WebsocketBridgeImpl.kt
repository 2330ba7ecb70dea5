/*
 * Keeps one OkHttp WebSocket open while the current profile is activated, reopening it after
 * failures, server closes, returning connectivity, profile changes and foregrounding, and closing
 * it on background, logout or network loss. start registers the app-state, user and network
 * listeners and calls openWebSocketConnection, which checks profile, rate limit and tracker state,
 * then on an IO coroutine fetches credentials, builds the auth payload and opens the socket
 * through openSocket. OkHttp reports that socket's events back to this object, and each callback
 * drops events from any socket other than currentSocket. onOpen sends the stored payload, and an
 * auth-success message marks the connection open and notifies externalListener. Failures count
 * retries in connectionTracker, then fall back to a handler-posted reconnect with backoff;
 * currentSocket and lastAuthPayload are changed only inside @Synchronized methods on this
 * instance.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility as ApplicationStateMonitor
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.RateLimiter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Acts as the WebSocketListener passed to connector.open, so every socket callback lands here, and
 * as a CoroutineScope on the IO dispatcher for the credential fetch.
 */
internal class WebsocketBridgeImpl(
    private val context: Context,
    private val handler: Handler,
    clientId: String,
    private val userAgent: UserAgent,
    private val msl: MslAgent,
    private val lifecycleListener: ApplicationStateMonitor,
    private val externalListener: ConnectionListener,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("WebsocketBridgeImpl")
) : WebSocketListener(), WebsocketBridge, CoroutineScope {
    private val tag = "nf_websocket_ws"
    /**
     * The only socket whose callbacks are acted on; set by openSocket and cleared by
     * closeWebSocket, so late events from a replaced socket fail the identity checks and are
     * ignored.
     */
    private var currentSocket: WebSocket? = null
    /**
     * Built before the socket opens and sent from onOpen, because it cannot be sent until the
     * connection exists; cleared on every close.
     */
    private var lastAuthPayload: String? = null
    /**
     * Set by the first onAvailable and cleared by onLost, so further onAvailable calls before a
     * loss do not reset the tracker and reconnect again.
     */
    private var isWifiConnected = false
    private var reconnectRunnable: Runnable? = null
    private var lastReconnectAttemptMs: Long = 0
    private val normalClosureCode: Int = 1000
    private val closeMessage: String = "_CLOSE_"
    private val pingResponse: String = "ECHO ping"
    private var attemptCount: Int = 1
    private val started = AtomicBoolean(false)
    private val connector = WebSocketConnector(context, clientId, userAgent)
    // Closes the socket when the ping times out
    private val keepAlive = KeepAliveMonitor(
        onPingTimeout = { closeWebSocket("Ping", true, false) },
        scope = this
    )
    private val authenticator = WebSocketAuthenticator(userAgent, msl)
    private val messageCounter = MessageCounter()
    private val connectionTracker = Connection.ConnectionState()
    private val userStatusHandler = UserStatusHandler()
    /**
     * One-minute window; while the limit is reached, opens are replaced by a backoff-scheduled
     * retry.
     */
    private val openRateLimiter = RateLimiter(
        TimeUnit.MINUTES.toMillis(1)
    )
    private val networkMonitor = NetworkMonitor()
    private val appStateListener = object : ApplicationStateMonitor.ForegroundListener {
        override fun onForeground(stateFulSet: ApplicationStateMonitor) {
            this@WebsocketBridgeImpl.onForeground()
        }

        override fun onBackground(stateFulSet: ApplicationStateMonitor) {
            Log.d(tag, "onBackground:: received")
            this@WebsocketBridgeImpl.onBackground()
        }
    }
    /**
     * Once started is true, later calls return early; the first call subscribes to app state, user
     * changes and network changes before its first open attempt.
     */
    override fun start() {
        if (started.get()) {
            // Already started
            return
        }
        started.set(true)
        Log.d(tag, "Start websocketBridge...")
        // Let's star listening
        lifecycleListener.addForegroundListener(appStateListener)
        UserStatusHandler.Companion.register(this)
        userAgent.addListener(userStatusHandler)
        networkMonitor.register(context, ConnectivityCallback())
        openWebSocketConnection("onStart", false)
    }

    /**
     * Clears the keep-alive monitor's state before opening a new connection.
     */
    fun reconnect(reason: String) {
        keepAlive.reset()
        openWebSocketConnection(reason, false)
    }

    /**
     * resetRetries and isReopen are both false here, unlike the server-driven closes, which reset
     * retries.
     */
    fun stop() {
        Log.d(tag, "Stop websocket...")
        // we will not reopen the socket ...
        closeWebSocket("User logout", false, false)
    }

    /**
     * Checks run in order: no activated profile does nothing, a reached rate limit schedules
     * backoff, an open tracker does nothing, otherwise opening starts. The coroutine body runs
     * after this lock is released, which is why openSocket takes the lock again.
     */
    @Synchronized
    private fun openWebSocketConnection(reason: String, isReopen: Boolean) {
        Log.d(tag, "openWebSocketConnection cause:$reason")
        if (!userAgent.isCurrentProfileActivated()) {
            Log.d(tag, "User is NOT logged in, do nothing")
        } else if (openRateLimiter.isLimitReached()) {
            Log.w(tag, "openWebSocketConnection:: skipping - too many attempts.")
            scheduleReconnectWithBackoff()
        } else if (connectionTracker.isOpen()) {
            Log.d(tag, "openWebSocketConnection skipping - openOrOpening")
        } else {
            // Recorded under the lock before the asynchronous work starts, so the tracker changes
            // state in call order.
            connectionTracker.startOpening(isReopen)
            // We do not care about success of WebSocket open
            // it will start "reconnect procedure" if needed
            launch {
                try {
                    // a) obtain authorization details in payload that we will send in the body
                    val login = authenticator.fetchCredentials()
                    // Null credentials only mark the attempt failed with no retry scheduled, while
                    // a thrown exception also schedules a backoff reconnect.
                    if (login != null) {
                        // b) open the WebSocket
                        val result = authenticator.buildAuthPayload(login)
                        openSocket(result)
                    } else {
                        connectionTracker.markFailed()
                    }
                } catch (e: Exception) {
                    Log.e(tag, "Error occurred, retrying: ${e.message}")
                    connectionTracker.markFailed()
                    scheduleReconnectWithBackoff()
                }
            }
        }
    }

    /**
     * With an open connection it closes with resetRetries and isReopen both true, leaving the
     * reopen for the new profile to onClosed via the tracker; otherwise it opens directly.
     */
    fun onProfileChange() {
        Log.d(tag, "onProfileChange")
        keepAlive.reset()
        if (connectionTracker.isOpen()) {
            closeWebSocket("onProfileChange", true, true)
        } else {
            keepAlive.reset()
            openWebSocketConnection("onProfileChange", false)
        }
    }

    /**
     * currentSocket is nulled right after close, so the same socket's later onClosing and
     * onFailure are ignored, while onClosed still runs because its check accepts a null
     * currentSocket.
     */
    @Synchronized
    private fun closeWebSocket(reason: String, resetRetries: Boolean, isReopen: Boolean = false) {
        Log.d(tag, "Close websocket, caused by $reason")
        connectionTracker.startClosing(isReopen, resetRetries)
        currentSocket?.close(normalClosureCode, reason)
        currentSocket = null
        // Detaches the keep-alive monitor so it no longer watches the closed socket.
        keepAlive.attach(null)
        lastAuthPayload = null
        externalListener.onDisconnected()
    }

    /**
     * Sends the auth payload before marking the tracker open and resetting the connector's
     * backoff, so a successful open restarts backoff from its first delay.
     */
    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (currentSocket != webSocket) {
            Log.i(tag, "onOpen:: Closed old websocket, ignore")
            return
        }
        lastAuthPayload?.let {
            Log.d(tag, "Sending auth payload")
            webSocket.send(it)
        }
        connectionTracker.markOpen()
        connector.backoffPolicy().reset()
        Log.d(tag, "It took ${connectionTracker.elapsed()} ms to open connection")
    }

    /**
     * Not synchronized; handles the close of the current socket or of the socket just closed
     * locally. The tracker decides whether to reopen, and isRetryOnClose is passed on as the
     * isReopen flag.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (currentSocket != null && currentSocket != webSocket) {
            Log.i(tag, "onClosed:: Closed old websocket, ignore")
            return
        }
        Log.d(tag, "onClosed:: code: $code, reason: $reason")
        connectionTracker.onClosed()
        if (connectionTracker.shouldReconnect()) {
            Log.d(tag, "Reopening connection when previous one is closed...")
            openWebSocketConnection("Reopen onClosed", connectionTracker.isRetryOnClose())
        } else {
            Log.e(tag, "Not reopening connection when previous one is closed!")
        }
    }

    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        if (currentSocket != webSocket) {
            Log.i(tag, "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason")
            return
        }
        Log.d(tag, "onClosing, code: $code, reason: $reason")
        if (!connectionTracker.isClosed()) {
            closeWebSocket("Close WebSocket by Server", true, false)
        }
    }

    /**
     * Marks the failure and closes first, then stops if no usable network, since onAvailable will
     * reconnect later.
     */
    override fun onFailure(webSocket: WebSocket, error: Throwable, response: Response?) {
        if (currentSocket != webSocket) {
            Log.i(tag, "onFailure:: Closed old websocket, ignore")
            return
        }
        Log.d(tag, error, "onFailure:: code: ${response?.code}, msg: ${response?.message}")
        connectionTracker.markFailed()
        // Make sure to close socket
        closeWebSocket("onFailure", true, false)
        if (!ConnectivityUtils.isNetworkUsable(context)) {
            Log.d(tag, "onFailure:: no network. Not reconnecting.")
            return
        }
        val responseCode = response?.code
        // Counted before branching, so 401 responses also use up retry attempts.
        connectionTracker.incrementRetryAttempts()
        // A 401 reopens at once without checking whether retries are exhausted; other failures
        // reopen at once until exhausted and then go to backoff.
        if (responseCode == 401) {
            Log.d(tag, "401, not authorized. Cookies are expired, refresh them")
            // Reopen connection
            openWebSocketConnection("reconnectAfterCookieRefresh", false)
        } else {
            Log.i(tag, "Not 401, try to reconnect")
            if (!connectionTracker.isRetryExhausted()) {
                openWebSocketConnection("reconnectOnFailure after max retries", false)
            } else if (!ConnectivityUtils.isNetworkUsable(context)) {
                Log.d(
                    tag,
                    "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available."
                )
            } else {
                scheduleReconnectWithBackoff()
            }
        }
    }

    /**
     * Waits the larger of the two delays: a policy delay of 2000 ms and a keep-alive backoff of
     * 5000 ms gives 5000 ms. Once the policy refuses more retries, nothing is scheduled.
     */
    private fun scheduleReconnectWithBackoff() {
        if (!connector.backoffPolicy().canRetry()) {
            Log.e(tag, "Can not retry to reconnect anymore using backoff policy")
        } else {
            // Use the larger of the backoff policy delay and the keep-alive backoff
            val backOffMs = max(connector.backoffPolicy().nextBackoffMs(), keepAlive.backoffMs())
            Log.d(tag, "Reached max retry count for web socket, starting exponential backoff ($backOffMs ms)")
            scheduleReconnect(backOffMs)
        }
    }

    /**
     * A zero or negative delay schedules nothing. Any pending runnable is removed first, so this
     * method leaves at most one reconnect queued.
     */
    private fun scheduleReconnect(waitTimeMs: Long) {
        if (waitTimeMs <= 0) {
            return
        }

        reconnectRunnable?.let {
            handler.removeCallbacks(it)
        }
        reconnectRunnable = Runnable { reconnectAfterDelay(this, waitTimeMs) }
        Log.d(tag, "Scheduling reconnection attempt after $waitTimeMs ms")
        reconnectRunnable?.let { handler.postDelayed(it, waitTimeMs) }
    }

    /**
     * Runs on the handler's thread after the delay and checks the tracker again, since the
     * connection may have opened in the meantime.
     */
    private fun reconnectAfterDelay(bridge: WebsocketBridgeImpl, waitTimeMs: Long) {
        if (bridge.connectionTracker.isOpen()) {
            Log.d(
                bridge.tag,
                "Connection already open or opening, skipping reconnection attempt"
            )
        } else {
            bridge.lastReconnectAttemptMs = TimeSource.currentTimeMillis()
            bridge.openWebSocketConnection("retrying open after waiting $waitTimeMs ms", false)
        }
    }

    /**
     * Every message from the current socket notifies the keep-alive monitor first. The close and
     * ping checks compare trimmed text exactly, while the auth check and the forwarded message use
     * the raw text.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (currentSocket != webSocket) {
            Log.i(tag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.d(tag, "onMessage: $text")
        keepAlive.onMessageReceived()
        val responseText = text.trim()
        when {
            responseText == closeMessage -> {
                // Server asks to close connection
                Log.i(tag, "Received request from server to close connection!")
                // Counts server close requests before closing with retries reset.
                messageCounter.setClose(messageCounter.getClose() + 1)
                closeWebSocket("Closing on server request", true, false)
            }
            responseText == pingResponse -> {
                Log.d(tag, "Received response from server on sent ping!")
                messageCounter.setPing(messageCounter.getPing() + 1)
            }
            authenticator.isAuthSuccess(text) -> {
                Log.d(tag, "Auth succeeded, let clients know")
                connectionTracker.setOpenStatus()
                externalListener.onConnected(connectionTracker)
            }
            else -> {
                externalListener.onMessage(text)
            }
        }
    }

    /**
     * Binary frames are only logged, after the same stale-socket check.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Not expected for now
        if (currentSocket != webSocket) {
            Log.i(tag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.i(tag, "onMessage, bytes received ${bytes.hex()}, this should NOT happen!")
    }

    /**
     * Resets the tracker before the profile check, so it is reset even when nothing is reopened.
     */
    fun onForeground() {
        connectionTracker.reset()
        if (!userAgent.isCurrentProfileActivated()) {
            Log.d(tag, "User is NOT logged in, do nothing")
            return
        }
        if (connectionTracker.isOpen()) {
            Log.d(tag, "WebSocket is open or opening, noop")
            return
        }
        Log.d(tag, "onForegrounding:: WebSocket is closed, reopen")
        keepAlive.reset()
        openWebSocketConnection("onForeground", false)
    }

    /**
     * externalListener can keep the socket open while the app is in the background; otherwise it
     * closes without resetting retries.
     */
    fun onBackground() {
        if (externalListener.keepOpenInBackground()) {
            Log.i(tag, "onBackground:: not closing WS on background!")
            return
        }
        Log.d(tag, "onBackground:: closing WS on background!")
        closeWebSocket("onBackground", false, false)
    }

    /**
     * Network callback registered in start; it reconnects on return and closes on loss.
     */
    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (isWifiConnected) {
                return
            }
            isWifiConnected = true
            connectionTracker.reset()
            Log.i(tag, "Internet connection is available, websocket?")
            if (userAgent.isCurrentProfileActivated()) {
                this@WebsocketBridgeImpl.reconnect("connectivity available & isCurrentProfileActivated")
            }
        }

        /**
         * Closes with resetRetries false and isReopen left at its false default.
         */
        override fun onLost(network: Network) {
            Log.i(tag, "Internet connection is lost")
            isWifiConnected = false
            closeWebSocket("Network lost", false)
        }
    }

    /**
     * Returns the live tracker object that this class keeps mutating.
     */
    override fun getState(): Connection.ConnectionState {
        return connectionTracker
    }

    @Synchronized
    override fun sendMessage(payload: String): Boolean {
        val res = currentSocket?.send(payload) ?: false
        Log.d(tag, "sendMessage $res for $payload")
        return res
    }

    // Under onOpen's lock: the socket may open before it is the current one with its auth payload.
    @Synchronized
    private fun openSocket(authPayload: String) {
        // Publishes the socket, keep-alive attachment and payload under one lock, so onOpen sees
        // all three together.
        val socket = connector.open(this)
        currentSocket = socket
        keepAlive.attach(socket)
        lastAuthPayload = authPayload
    }

    /**
     * Value-style counter of close requests and ping replies received, compared by all three
     * fields.
     */
    class MessageCounter(
        private var close: Int = 0,
        private var ping: Int = 0,
        @JvmField var other: Int = 0
    ) {

        fun getPing(): Int {
            return ping
        }

        fun setPing(ping: Int) {
            this.ping = ping
        }

        fun getClose(): Int {
            return close
        }

        fun setClose(close: Int) {
            this.close = close
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageCounter) return false

            if (close != other.close) return false
            if (ping != other.ping) return false
            if (this.other != other.other) return false

            return true
        }

        /**
         * Combines the same three fields that equals compares, using the usual multiply-by-31
         * scheme, so equal counters hash equally.
         */
        override fun hashCode(): Int {
            var result = close.hashCode()
            result = 31 * result + ping.hashCode()
            result = 31 * result + other.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageCounter(close=$close, ping=$ping, other=$other)"
        }
    }
}
