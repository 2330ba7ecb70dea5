/*
 * Connects an NRTS websocket to topic subscribers and a connection listener. start installs this
 * client as the socket listener. Each open marks the client connected, notifies the listener and
 * sends one batched subscription request built by the topic registry. Each close clears the flag
 * and notifies again. Incoming text becomes commands through the message router, which calls back
 * here for topic lookups, subscription updates and events, and those are passed on to the
 * listener.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.TopicSubscriber
import com.netflix.mediaclient.service.nrts.impl.NetworkMonitor
import com.netflix.mediaclient.service.nrts.impl.NrtsListener
import com.netflix.mediaclient.service.nrts.impl.NrtsSocket
import com.netflix.mediaclient.service.nrts.impl.message.MessageRouter
import com.netflix.mediaclient.service.nrts.impl.message.SubscriptionUpdate
import com.netflix.mediaclient.service.nrts.impl.parser.DefaultMessageParser
import com.netflix.mediaclient.service.websocket.WebSocketListener
import com.netflix.mediaclient.service.websocket.connection.ConnectionInfo

/**
 * NrtsClient implements the contract between clients and NRTS directly over websockets. Topic
 * subscriptions are translated into JSON messages that are sent over NRTS as regular text
 * messages on an open websocket.
 */
internal class NrtsClient(
    private val socket: NrtsSocket,
    private val network: NetworkMonitor,
    private val listener: NrtsListener
) : WebSocketListener, NrtsConnection, MessageCallback {
    /**
     * Changed only by the open and close callbacks; isConnected returns it and the listener
     * receives it.
     */
    private var isOpen = false
    /**
     * The registry gets both socket send paths as callbacks, so it can write to the socket without
     * going through this class.
     */
    private val topics = TopicRegistry(::sendSubscriptionRequest, ::send)
    private val router = MessageRouter(this@NrtsClient, DefaultMessageParser)

    override fun start() {
        Log.d(TAG.logTag, "start: NRTS ")
        // Installed before the readiness check so later onOpen and onMessage callbacks reach this
        // client; a socket that is already ready gets its subscription request at once instead of
        // waiting for onOpen.
        socket.setListener(this)
        if (socket.isReady()) {
            Log.d(TAG.logTag, "start: websocket is ready, subscribe to get devices")
            subscribeToTopics()
        }
    }

    override fun isConnected(): Boolean {
        return isOpen
    }

    override fun onMessage(msg: String): Boolean {
        // A null route means no command matched the text; otherwise the command runs, and any
        // exception it throws is logged rather than rethrown.
        return router.route(msg)?.let {
            runCatching {
                it.execute()
            }.onFailure { throwable ->
                val entry = LogEntry().apply {
                    withMessage("Failed to execute ${it.description()}")
                    withThrowable(throwable)
                }
                // Fall back to this client's tag when the entry carries none
                val tag = entry.tag() ?: TAG.logTag
                if (entry.throwable() != null) {
                    Log.e(tag, entry.throwable()!!, entry.message())
                } else if (entry.message() != null) {
                    Log.w(tag, entry.message()!!)
                }
            }
            // The message counts as handled even when execution failed.
            return true
        }
            ?: run {
                Log.d(TAG.logTag, " Not handling: $msg")
                return false
            }
    }

    override fun onOpen(info: ConnectionInfo) {
        Log.d(TAG.logTag, "onOpen:: $info")
        // Set before notifying, so a listener that calls isConnected sees the new state.
        isOpen = true
        listener.onConnectionChanged(isOpen)
        subscribeToTopics()
    }

    override fun onClose() {
        isOpen = false
        Log.d(TAG.logTag, "onClose:: $isOpen")
        listener.onConnectionChanged(isOpen)
    }

    override fun isNetworkAvailable(): Boolean {
        return network.isAvailable()
    }

    override fun subscribe(topic: TopicSubscriber) {
        topics.add(topic)
    }

    override fun unsubscribe(topic: TopicSubscriber) {
        topics.remove(topic)
    }

    fun send(pairingId: String): Boolean {
        return socket.send(pairingId)
    }

    private fun sendSubscriptionRequest(request: String): Boolean {
        return socket.send(request)
    }

    private fun subscribeToTopics() {
        topics.buildSubscriptionRequest().let {
            Log.d(TAG.logTag, "subscribeToTopics: $it")
            // A null request leaves nothing to send; the result of the socket send is not checked.
            if (it != null) {
                socket.send(it)
            }
        }
    }

    private companion object TAG : LogTag("nf_nrts_client")

    override fun findTopic(id: String): TopicHandle? = topics.find(id)

    override fun onSubscriptionUpdate(update: SubscriptionUpdate) {
        /**
         * The registry is updated before the lookups below, so they see the new subscription
         * state.
         */
        topics.update(update.id(), update.topics())
        /**
         * A topic with no name, or one the registry cannot find, is skipped without notifying the
         * listener.
         */
        update.topics().forEach { topic ->
            topic.name()?.let { topics.find(it)?.let { it1 -> listener.onTopicUpdated(it1.topic(), topic.payload()) } }
        }
    }

    override fun onEvents(topics: List<NrtsEvent>) {
        // The parameter hides the registry field here; events go to the listener one at a time in
        // list order.
        topics.forEach { topic ->
            listener.onEvent(topic)
        }
    }
}
