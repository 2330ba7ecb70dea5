/*
 * A subscription emits either TopicData, which holds the payload, subscription id and update time,
 * or EndOfTopic; both name their topic.
 */
package com.netflix.mediaclient.service.nrts.model

// Event for subscription to a topic.
sealed interface TopicEvent {
    val topic: NrtsTopic

    data class TopicData(
        val subscriptionId: String,
        val updatedAt: Long,

        val data: NrtsData,
        override val topic: NrtsTopic,
    ) : TopicEvent

    data class EndOfTopic(
        override val topic: NrtsTopic,
    ) : TopicEvent
}
