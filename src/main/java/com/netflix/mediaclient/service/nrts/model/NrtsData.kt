package com.netflix.mediaclient.service.nrts.model

import org.json.JSONObject

// Data to associate with a topic which is subscribed.
data class NrtsData(
    // The JSON data value associated with a topic.
    val value: JSONObject,
)
