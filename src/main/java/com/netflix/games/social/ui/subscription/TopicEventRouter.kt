package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * Sees each event of the subscribed topics before the NRTS handler: [route] takes (returns true
 * for) the end of a topic, which the handler has no use for, and data of a topic it was not
 * started for; a started topic's data is left to the handler.
 */
class TopicEventRouter {
    private val activeTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Starts routing for [topicNames], in place of the topics of an earlier subscription. */
    fun start(topicNames: List<String>) {
        activeTopics.clear()
        activeTopics.addAll(topicNames)
    }

    fun route(topicName: String, event: TopicEvent): Boolean = when (event) {
        is TopicEvent.EndOfTopic -> {
            Log.d(TAG, "Topic ended: $topicName")
            activeTopics.remove(topicName)
            true
        }
        is TopicEvent.TopicData -> if (topicName in activeTopics) {
            false
        } else {
            Log.d(TAG, "Dropping data of a topic not subscribed: $topicName")
            true
        }
    }

    private companion object {
        const val TAG = "nf_socialTopicEventRouter"
    }
}
