package com.netflix.mediaclient.service.nrts.model

import org.json.JSONObject

/** An event received for a subscribed topic. */
sealed class Event {
    /** A message of the subscription [subscriptionId] of [topic], updated at [updatedAt]. */
    data class Message(
        val subscriptionId: String,
        val updatedAt: Long,
        val payload: Payload,
        val topic: NrtsTopic,
    ) : Event()

    /** The server ended the subscription of [topic]. */
    data class Terminate(val topic: NrtsTopic) : Event()
}

/** The name the logger and the API give [Event]. */
typealias NrtsEvent = Event

/** The payload of a message as it came from the server. */
data class Payload(val json: JSONObject)
