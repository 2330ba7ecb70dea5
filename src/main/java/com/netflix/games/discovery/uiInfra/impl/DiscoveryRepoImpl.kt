package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GamesFragment

/**
 * DiscoveryRepo fetches discovery data for the current profile through the UI agent's client
 */
internal class DiscoveryRepoImpl(
    private val uiAgent: DiscoveryUiAgent
) : DiscoveryRepo {

    override suspend fun fetchData(
        trackId: String,
        context: String
    ): InterfaceProxyHelper.Data {
        // Throws IllegalStateException when no user agent is attached or it has no selected
        // profile.
        val profileGuid =
            uiAgent.currentUserAgent()?.currentProfileGuid ?: error("User profile not selected")

        // Here trackId comes before profileGuid; fetchGames takes them in the opposite order.
        return uiAgent.discoveryClient().fetchData(
            trackId,
            profileGuid,
            context
        ) ?: error("User profile not selected")
    }

    override suspend fun fetchGames(
        trackId: String,
        context: String
    ): GamesFragment {
        val profileGuid =
            uiAgent.currentUserAgent()?.currentProfileGuid ?: error("User profile not selected")

        // profileGuid comes first here, unlike fetchData.
        return uiAgent.discoveryClient().fetchGames(
            profileGuid,
            trackId,
            context
        ) ?: error("User profile not selected")
    }

    override suspend fun fetchGameDetails(videoId: Int): PinotGameDetailPageQuery.Game {
        val profileGuid =
            uiAgent.currentUserAgent()?.currentProfileGuid ?: error("User profile not selected")

        return uiAgent.discoveryClient().fetchGameDetails(
            videoId,
            profileGuid
        ) ?: error("User profile not selected")
    }
}
