package com.netflix.mediaclient.service.nrts.impl.subscription

import com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicResult

/**
 * The topics sent in each subscribe request (by operation id) and the subscriptions the server
 * confirmed (by subscription id). The server's results come in the order of the request's topics.
 */
internal class SubscriptionRegistry(
    private val onResult: (TopicResult) -> Unit,
    private val onEvents: (List<NrtsEvent>) -> Unit,
) {
    /** A confirmed subscription of [topic]; [updatedAt] is the time of its latest message. */
    class Entry(val topic: NrtsTopic) {
        @Volatile
        var updatedAt: Long? = null
            private set

        fun validity(): NrtsTopic = topic

        fun recordUpdate(updatedAt: Long) {
            this.updatedAt = updatedAt
        }
    }

    private val pending = mutableMapOf<String, List<NrtsTopic>>()
    private val confirmed = mutableMapOf<String, Entry>()

    @Synchronized
    fun addPending(operationId: String, topics: List<NrtsTopic>) {
        pending[operationId] = topics
    }

    @Synchronized
    fun find(subscriptionId: String): Entry? = confirmed[subscriptionId]

    /** The time of the topic's latest message, sent again when it is resubscribed. */
    @Synchronized
    fun updatedAt(topic: NrtsTopic): Long? = confirmed.values.firstOrNull { it.topic == topic }?.updatedAt

    @Synchronized
    fun remove(topic: NrtsTopic) {
        confirmed.values.removeAll { it.topic == topic }
    }

    fun deliver(events: List<NrtsEvent>) {
        onEvents(events)
    }

    /** An unknown operation id (an answer already handled) changes nothing. */
    fun update(response: SubscribeResponseData) {
        val results = synchronized(this) {
            val topics = pending.remove(response.operationId) ?: return
            topics.zip(response.topics).map { (topic, result) ->
                val id = result.subscriptionId
                if (result.success && id != null) {
                    confirmed.values.removeAll { it.topic == topic }
                    confirmed[id] = Entry(topic)
                    TopicResult.Success(topic.name)
                } else {
                    TopicResult.Failure(topic.name, "subscription refused")
                }
            }
        }
        results.forEach(onResult)
    }
}
