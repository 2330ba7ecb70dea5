/*
 * Serializable body of a ClientMessage: an operation id plus topic snapshots.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

@Serializable
data class Payload(
    val operationId: String,
    val topics: List<TopicSnapshot>
)
