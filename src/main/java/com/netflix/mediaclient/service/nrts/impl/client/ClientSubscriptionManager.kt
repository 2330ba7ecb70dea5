package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.nrts.impl.response.SubscriptionResult
import com.netflix.mediaclient.service.nrts.topic.Topic
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks subscribed topics and the pending subscription batches, keyed by request id. The mutating
 * methods are synchronized on this instance, so responses are matched against a consistent state.
 */
class ClientSubscriptionManager(private val requestSender: (request: String) -> Boolean, private val secondarySender: (request: String) -> Boolean) {

    companion object {

        private class LogTag : LogTagProvider("nf_nrts_client_ClientSubscriptionManager")

        private val managerTag = LogTag()
    }

    private val requestsById = mutableMapOf<String, SubscriptionBatch>()
    private val subscriptions = mutableListOf<Subscription>() // We keep track of all subscriptions in order to re-subscribe to them.
    private val nextId = AtomicInteger(1)

    //region Add/update/remove Subscriptions

    /**
     * Adds a subscription for the topic and sends a subscription request for it.
     * Does nothing if the topic is already subscribed.
     */
    @Synchronized
    fun subscribe(topic: Topic) {
        if (subscriptions.firstOrNull { it.topic == topic } != null) {
            Log.error(managerTag.logTag,"We are already subscribed to topic $topic. This should NOT happen!")
            return
        }
        val s = Subscription(topic)
        // Add the subscription to our local list pending confirmation.
        subscriptions.add(s)

        // Ids never repeat within an instance ("O-1", "O-2", ...), so a late response to an older
        // batch cannot match a newer one.
        val bt = SubscriptionBatch("O-" + nextId.getAndIncrement(), listOf(s))
        // The batch is registered before the request is sent, so its id is already known when the
        // response is handled.
        requestsById.put(bt.id, bt)
        requestSender(bt.requestString())
    }

    /**
     * Removes all local subscriptions of the topic. No request is sent.
     */
    @Synchronized
    fun unsubscribe(topic: Topic) {
        val removedList = subscriptions.filter { it.topic === topic }
        if (removedList.isEmpty()) {
            return
        }
        Log.debug(managerTag.logTag, "unsubscribe:: removing ${removedList.size} subscriptions of ${topic.name()}.")
        subscriptions.removeAll(removedList)
    }

    /**
     * Clears all pending batch requests and builds one request for all current subscriptions.
     * Current subscriptions are kept.
     *
     * @return A serialized subscription request, or null if there are no subscriptions.
     */
    @Synchronized
    fun subscriptionRequestForAllTopics(): String? {

        // Remove all pending requests.
        requestsById.clear()

        if (subscriptions.size <= 0) {
            return null
        }
        Log.debug("nf_nrts", "getSubscriptionRequestForAllSubscribedTopics:${subscriptions.size} , ${subscriptions.toList().joinToString()}")

        // toList() takes a snapshot, so later subscribe or unsubscribe calls don't change this
        // batch.
        val bt = SubscriptionBatch("O-" + nextId.getAndIncrement(), subscriptions.toList())
        requestsById.put(bt.id, bt)

        return bt.requestString()
    }

    //endregion Add/update/remove Subscriptions

    //region Callbacks
    /**
     * Sets the subscription ids of the pending batch's subscriptions from the results of its response.
     */
    @Synchronized
    fun onSubscribeResponse(id: String, results: List<SubscriptionResult>) {

        // Unknown ids are ignored. This covers responses already handled and batches dropped by
        // subscriptionRequestForAllTopics.
        val bt = requestsById.remove(id) ?: return
        if (bt.id != id) {
            return
        }

        val count = SubscriptionCounter.count(results, subscriptions)
        (0 until count).forEach { i ->
            Log.debug(managerTag.logTag, "Add subscription, success: ${results[i].success()}, id ${results[i].subscriptionId()}, at $i ")
            // Results are applied by position: results[i] belongs to the i-th subscription sent in
            // this batch.
            bt.subscriptions[i].subscriptionId = results[i].subscriptionId()
        }
    }

    /**
     * A subscription still awaiting its response has a null id and never matches here.
     */
    @Synchronized
    fun findSubscription(subscriptionId: String): Subscription? = subscriptions.firstOrNull { it.subscriptionId == subscriptionId }
    //endregion Callbacks
}
