package com.netflix.mediaclient.service.nrts.model

// Identifier for a topic.
data class NrtsTopic(

    // Name of your topic.
    val name: String,

    val parameters: TopicParameters,
)
