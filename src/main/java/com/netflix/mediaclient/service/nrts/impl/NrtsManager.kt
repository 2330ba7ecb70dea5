/*
 * Keeps one NrtsSubscription, with its own shared flow, per topic in a concurrent map. Incoming
 * websocket frames go to the MessageRouter, which is built on the SubscriptionRegistry and the
 * event sink. The registry calls back with subscription results, which are emitted on
 * subscriptions, and with event lists, which deliver fans out to the topic flows. start must run
 * first for connect callbacks to arrive. Each send looks up the websocket agent again and does
 * nothing without one.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionInfo
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.client.NrtsJson
import com.netflix.mediaclient.service.nrts.impl.client.Payload
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionRequest
import com.netflix.mediaclient.service.nrts.impl.client.Topic
import com.netflix.mediaclient.service.nrts.impl.delivery.EventSink
import com.netflix.mediaclient.service.nrts.impl.event.MessageRouter
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger
import com.netflix.mediaclient.service.nrts.impl.subscription.SubscriptionRegistry
import com.netflix.mediaclient.service.nrts.model.Event
import com.netflix.mediaclient.service.nrts.model.NrtsData
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.websocket.Connection
import com.netflix.mediaclient.service.websocket.ConnectionListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Subscribes topics over the websocket agent's socket and hands each topic's messages to its flow.
 * A topic stays subscribed while its flow has collectors; every (re)connect subscribes all topics
 * again, each with the time of its latest message.
 */
internal class NrtsManager(
    private val callbacks: NrtsCallbacks,
    private val config: NrtsConfig,
    private val scope: CoroutineScope,
) : ConnectionListener {
    /**
     * Emitted only with tryEmit: with no collectors a value is lost, and once 64 values wait for a
     * slow collector tryEmit returns false and the value is dropped.
     */
    val subscriptions = MutableSharedFlow<NrtsSubscriptionInfo>(extraBufferCapacity = BUFFER)
    val events = MutableSharedFlow<NrtsEvent>(extraBufferCapacity = BUFFER)

    /**
     * Keyed by topic, so equal topics (same name and equal parameters) share one entry and one
     * flow.
     */
    private val topics = ConcurrentHashMap<NrtsTopic, NrtsSubscription>()
    /**
     * Operation ids start at O-1 and rise by one with each send.
     */
    private val nextId = AtomicInteger(1)
    private val registry = SubscriptionRegistry(
        onResult = { subscriptions.tryEmit(it) },
        onEvents = ::deliver,
    )
    /**
     * Events reaching the sink are logged first, then offered to events.
     */
    private val sink = object : EventSink {
        override fun onEvent(event: NrtsEvent) {
            NrtsLogger.onEvent(event)
            events.tryEmit(event)
        }

        override fun onParseError(rawMessage: String, cause: Throwable) = NrtsLogger.onParseError(rawMessage, cause)

        override fun onMissingMessages(msg: String) = NrtsLogger.onMissingMessages(msg)
    }
    private val router = MessageRouter(registry, sink)

    fun start() {
        if (!config.enabled) {
            Log.d(TAG, "NRTS disabled")
            return
        }
        callbacks.websocket()?.addListener(this)
    }

    fun handleChannelJson(channelJson: String) {
        // A frame for which the router returns null is ignored.
        router.route(channelJson)?.handle()
    }

    /**
     * A topic already in the map returns its existing flow, so later callers share it; the block
     * below runs only for a topic not yet present.
     */
    fun subscribe(topic: NrtsTopic): Flow<NrtsMessage> =
        topics.getOrPut(topic) {
            val flow = MutableSharedFlow<NrtsMessage>(extraBufferCapacity = BUFFER)
            // Unsubscribes once the last collector of the flow is gone.
            val countJob = scope.launch {
                // dropWhile skips the initial zero count until a first collector appears, then
                // first waits for the count to fall back to zero; without dropWhile the job would
                // end at once, before anyone collected.
                flow.subscriptionCount.dropWhile { it == 0 }.first { it == 0 }
                topics.remove(topic)
                registry.remove(topic)
            }
            // The size is checked before the new entry is stored: with a limit of 3 and two topics
            // held, the third is sent; with three held, a fourth still gets an entry and a flow
            // but is not sent.
            if (topics.size < config.subscriptionsLimit) {
                send(listOf(topic))
            } else {
                Log.w(TAG, "subscribe: limit of ${config.subscriptionsLimit} topics reached, $topic not sent")
            }
            NrtsSubscription(topic, flow, countJob)
        }.flow

    private fun send(list: List<NrtsTopic>): Boolean {
        // Without a websocket agent, nothing is registered as pending and false is returned.
        val websocket = callbacks.websocket() ?: return false
        val operationId = "O-" + nextId.getAndIncrement()
        registry.addPending(operationId, list)
        // Each topic snapshot carries its name, its parameters as JSON and the registry's
        // updatedAt for that topic.
        val snapshots = list.map { Topic(it.name, parametersJson(it), registry.updatedAt(it)) }
        val request = NrtsJson.json.encodeToString(SubscriptionRequest.serializer(), SubscriptionRequest(Payload(operationId, snapshots)))
        return websocket.send(request)
    }

    /**
     * NrtsParametersJsonImpl parameters are sent as JSON parsed from their text; any others are
     * sent as a JSON string of toString(), so parameters printing gameId=1 go as "gameId=1".
     */
    private fun parametersJson(topic: NrtsTopic): JsonElement =
        (topic.parameters as? NrtsParametersJsonImpl)?.let { Json.parseToJsonElement(it.json.toString()) }
            ?: JsonPrimitive(topic.parameters.toString())

    private fun deliver(list: List<NrtsEvent>) {
        // Events for a topic no longer in the map are dropped. A Message becomes TopicData
        // carrying its subscription id, time and payload, and a Terminate becomes EndOfTopic; both
        // go through tryEmit, so a full buffer drops them.
        list.forEach { event ->
            when (event) {
                is Event.Message -> topics[event.topic]?.flow?.tryEmit(
                    TopicEvent.TopicData(event.subscriptionId, event.updatedAt, NrtsData(event.payload.json), event.topic)
                )
                is Event.Terminate -> topics[event.topic]?.flow?.tryEmit(TopicEvent.EndOfTopic(event.topic))
            }
        }
    }

    override fun onConnected(state: Connection.ConnectionState) {
        // On each connect, at most subscriptionsLimit topics are resent in one request, taken in
        // the map's iteration order; the rest stay in the map unsent.
        val all = topics.keys.take(config.subscriptionsLimit.toInt())
        if (all.isNotEmpty()) {
            send(all)
        }
    }

    /**
     * Topics are kept on disconnect, so the next onConnected subscribes them again.
     */
    override fun onDisconnected() {
        Log.d(TAG, "websocket closed")
    }

    override fun onMessage(message: String) {
        handleChannelJson(message)
    }

    override fun keepOpenInBackground(): Boolean = config.keepOpenTransportChannelOnBackgrounding

    private companion object {
        const val TAG = "nf_nrts_manager"
        const val BUFFER = 64
    }
}
