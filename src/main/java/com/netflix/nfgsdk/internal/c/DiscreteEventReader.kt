package com.netflix.nfgsdk.internal.c

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.DiscreteEventsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked

/**
 * Runs the discrete events query for the given key/value pairs and returns the
 * result as a string, serializing it to JSON when it is not one already.
 */
internal class DiscreteEventReader {
    private val client: GraphQlClient
    private val events: Map<String, String>
    constructor(
        events: Map<String, String>,
        client: GraphQlClient
    ) {
        this.events = events
        this.client = client
    }
    suspend fun fetchJson(): String? {
        val request = DiscreteEventsQuery(toDiscreteEvents())
        val response = client.execute(request)
        val data = response.dataAssertNoErrors().set().diff()
        // A String is returned as is, so it is not quoted again as JSON. Any other non-null value
        // is serialized.
        return when (data) {
            is String -> data
            null -> null
            else -> JsonUtils.getSerializer().toJson(data)
        }
    }

    /**
     * Each map entry becomes one event with both fields present. An empty map sends an empty list.
     */
    private fun toDiscreteEvents(): List<DiscreteEventTracked> = events.entries.map {
            (key, value) ->
        DiscreteEventTracked(Optional.Present(key), Optional.Present(value))
    }
}
