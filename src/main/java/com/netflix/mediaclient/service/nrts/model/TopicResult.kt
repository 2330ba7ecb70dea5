package com.netflix.mediaclient.service.nrts.model

// Result for completion of topic request.
sealed class TopicResult {
    data class Success(val topicName: String) : TopicResult()
    /**
     * Carries the topic name along with the failure reason.
     */
    data class Failure(val topicName: String, val reason: String) : TopicResult()
}
