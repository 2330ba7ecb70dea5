package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.encodeToString

/**
 * An NRTS subscription: a name and its topic handles, serialized as a subscription request.
 */
internal class Subscription(
    val name: String,
    val handles: List<TopicHandle>,
) {
    /**
     * Built once at construction, so toJson() always reflects the handles passed in then.
     */
    private val payload = SubscriptionRequestFactory.create(name, handles)

    fun toJson(): String =
        NrtsJson.json.encodeToString(
            payload
        )
}
