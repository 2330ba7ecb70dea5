package com.netflix.mediaclient.service.nrts.model

import kotlinx.coroutines.flow.Flow

// Subscription to certain topic and observe events (data) per that subscribed topic.
interface TopicRepository {

    val connectionState: Flow<ConnectionState>

    val topicResults: Flow<TopicResult>
    fun subscribe(topic: NrtsTopic): Flow<TopicEvent>

    /**
     * Takes the subscriptionId delivered in TopicEvent.TopicData, not the topic name.
     */
    fun unsubscribe(subscriptionId: String)

    interface Listener
}
