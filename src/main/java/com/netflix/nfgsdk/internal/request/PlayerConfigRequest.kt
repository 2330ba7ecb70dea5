/*
 * Runs one NgpInGameConfig GraphQL query built from the context map and returns the overridden
 * config as text, or null when the server sends none.
 */
package com.netflix.nfgsdk.internal.request

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfigCustomContextKeyValuePair
import org.json.JSONObject

/**
 * Fetches the player's game configuration for a custom context (NgpInGameConfig) as JSON text;
 * null when the server has none.
 */
internal class PlayerConfigRequest(
    private val requestContext: Map<String, String>,
    private val client: GraphQlClient,
) {
    suspend fun execute(): String? {
        // Each map entry becomes one custom-context pair with key and value wrapped as present; an
        // empty map sends an empty list.
        val pairs = requestContext.map { (key, value) ->
            NGPInGameConfigCustomContextKeyValuePair(Optional.present(key), Optional.present(value))
        }
        // dataAssertNoErrors throws on a response with errors or no data; a Map config is written
        // as a JSON object, so {a=1} gives {"a":1}, and any other value uses its toString.
        return when (val config = client.execute(NgpInGameConfigQuery(pairs)).dataAssertNoErrors.ngpInGameConfig.overriddenInGameConfig) {
            null -> null
            is Map<*, *> -> JSONObject(config).toString()
            else -> config.toString()
        }
    }
}
