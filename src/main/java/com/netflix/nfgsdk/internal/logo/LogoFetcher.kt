package com.netflix.nfgsdk.internal.logo

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics as LocalizedNetflixGamesLogoQuery

/**
 * Fetches the URL of the games logo in the player's language (the LocalizedNetflixGamesLogo
 * query); null when the request fails or the answer carries no artwork.
 */
class LogoFetcher(private val graphQlClient: GraphQlClient) {
    suspend fun fetch(): String? = try {
        graphQlClient.execute(LocalizedNetflixGamesLogoQuery())
            .data?.globalAssets?.firstOrNull()?.artwork?.url
    } catch (e: Exception) {
        Log.e("nf_LogoFetcher", e, "Failed to fetch the games logo")
        null
    }
}
