package com.netflix.mediaclient.service.nrts.model

import com.netflix.mediaclient.service.nrts.api.NrtsTopicParameters

// Identifier for a topic.
data class NrtsTopic(

    // Name of your topic.
    val name: String,

    val parameters: NrtsTopicParameters,
)
