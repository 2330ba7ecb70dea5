/*
 * Models a serializable subscription request that needs only a payload; category and type have
 * defaults.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionRequest(
        var payload: Payload,
        var category: String = "nrts",
        var type: String = "subscribe"
)
