/*
 * Keeps one shared event flow per topic, keyed by the topic's hash code, and ties the client's
 * subscription for that topic to whether that flow has collectors. Callers use subscribe and
 * collect the returned flow. The client reports back through the listener callbacks, which push
 * events into the matching topic flow and push subscription results and connection states into two
 * shared flows. A Completed event or removeByTopic removes the entry, cancels its watcher job and
 * unsubscribes the topic from the client.
 */
package com.netflix.mediaclient.service.e.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.model.ConnectionState
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.SubscriptionResult
import com.netflix.mediaclient.service.nrts.model.Topic
import com.netflix.mediaclient.service.nrts.subscription.client.NrtsClient
import com.netflix.mediaclient.service.nrts.subscription.client.NrtsClientImpl
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SubscriptionManager(
    userAgent: UserAgent,
    private val config: NrtsConfig,
    private val scope: CoroutineScope
) : NrtsClientListener {

    private val metrics: NrtsClient = NrtsClientImpl(userAgent, config, this)

    private val subscriptions = ConcurrentHashMap<Int, Subscription>()

    /**
     * With no replay and no buffer, emit waits for every current collector, and a value emitted
     * while nothing collects is lost.
     */
    private val mutableChanges = MutableSharedFlow<SubscriptionResult>()
    @JvmField
    val changes: SharedFlow<SubscriptionResult> = mutableChanges

    private val mutableStates = MutableSharedFlow<ConnectionState>()
    @JvmField
    val states: SharedFlow<ConnectionState> = mutableStates

    fun reset() {
        metrics.reset()
    }

    /**
     * Synchronized so two callers for the same topic cannot both miss the lookup and create two
     * flows and two watcher jobs.
     */
    @Synchronized
    fun subscribe(topic: Topic): Flow<NrtsEvent> {
        val subscription = subscriptions[topic.hashCode()]
        return if (subscription != null) {
            Log.debug(logTag, "subscribe: subscription exist topic: $topic, just return shared flow")
            subscription.flow.asSharedFlow()
        } else {
            // One extra slot with DROP_OLDEST means emit never suspends: a slow collector loses
            // older events instead of blocking delivery, and events sent while nothing collects
            // are dropped.
            val sharedFlow = MutableSharedFlow<NrtsEvent>(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

            // Subscribes while the flow has collectors; once it has none, unsubscribes if the client allows it.
            val job = SubscriptionCountChanges(sharedFlow.subscriptionCount)
                .dropWhile { !it }
                .distinctUntilChanged()
                .onEach { noSc ->
                    if (!noSc && metrics.unsubscribeWhenIdle()) {
                        // Example: collector counts 0,1,2,1,0 map to false,true,true,true,false;
                        // dropWhile skips the leading false and distinctUntilChanged leaves true
                        // then false, so the topic is subscribed once and this line can run when
                        // the last collector leaves.
                        metrics.unsubscribe(topic)
                    } else {
                        metrics.subscribe(topic)
                    }
                }
                .launchIn(scope)

            val newSubscription = Subscription(topic, sharedFlow, job)
            subscriptions[topic.hashCode()] = newSubscription
            newSubscription.flow.asSharedFlow()
        }
    }

    @Synchronized
    fun removeByTopic(topicString: String) {
        // ConcurrentHashMap iteration tolerates unsubscribe removing entries during this loop, so
        // every subscription whose topic name matches is removed.
        subscriptions.values.forEach {
            if (it.topic.name == topicString) {
                unsubscribe(it.topic)
            }
        }
    }

    @Synchronized
    private fun unsubscribe(topic: Topic) {
        val subscription = subscriptions.remove(topic.hashCode())
        if (subscription != null) {
            // Cancelling the watcher job stops later collector changes from subscribing the topic
            // again.
            subscription.job?.cancel()
        }
        metrics.unsubscribe(topic)
    }

    override fun onEvent(event: NrtsEvent) {
        val subscription = subscriptions[event.topic.hashCode()]
        if (subscription != null) {
            scope.launch {
                subscription.flow.emit(event)
                if (event is NrtsEvent.Completed) {
                    // The event is emitted before this call, so collectors see Completed before
                    // the entry and its watcher are removed.
                    unsubscribe(event.topic)
                }
            }
        } else {
            Log.error(logTag, "Did not find subscription for event received for topic ${event.topic}")
        }
    }

    override fun onSubscriptionResult(topic: Topic, sc: Boolean) {
        // A true flag gives Success and false gives Failure with the reason "unknown"; the launch
        // keeps this callback from waiting on collectors.
        scope.launch {
            mutableChanges.emit(
                if (sc) {
                    SubscriptionResult.Success(topic.name)
                } else {
                    SubscriptionResult.Failure(topic.name, "unknown")
                }
            )
        }
    }

    override fun onConnectionStateChanged(sc: Boolean) {
        scope.launch {
            mutableStates.emit(
                if (sc) {
                    ConnectionState.Connected()
                } else {
                    ConnectionState.Disconnected()
                }
            )
        }
    }

    private companion object : LogTag("nf_nrts_SubscriptionManager")
}
