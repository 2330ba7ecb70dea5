/*
 * Each call resolves the current profile GUID from the UI agent's user agent and then forwards the
 * request, with that GUID, to the agent's discovery client. If there is no user agent or no GUID,
 * error() throws IllegalStateException before any fetch is made.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * DiscoveryRepo fetches discovery data for the current profile through the UI agent's client
 */
internal class DiscoveryRepoImpl(
    private val uiAgent: DiscoveryUiAgent
) : DiscoveryRepo {

    override suspend fun getGamePage(
        path: String,
        cursor: String?
    ): InterfaceProxyHelper.Data {
        // A null user agent and a null GUID both end in the same "User profile not selected"
        // error.
        val profileGuid =
            uiAgent.currentUserAgent()?.currentProfileGuid ?: error("User profile not selected")

        // Here the path comes before profileGuid; getCarouselEntities takes them in the opposite order.
        return uiAgent.discoveryClient().fetchGamePage(
            path,
            profileGuid,
            cursor
        )
    }

    /**
     * Unwraps the section data from the fetched edge's node. A null node or null section data
     * throws "No section data" instead of returning null.
     */
    override suspend fun getCarouselEntities(
        id: String,
        cursor: String?
    ): PinotSectionData {
        val profileGuid =
            uiAgent.currentUserAgent()?.currentProfileGuid ?: error("User profile not selected")

        // profileGuid comes first here, unlike getGamePage.
        return uiAgent.discoveryClient().fetchSectionEdge(
            profileGuid,
            id,
            cursor
        ).node?.pinotSectionData ?: error("No section data")
    }

    /**
     * Takes the numeric video id and, unlike the other two calls, no cursor.
     */
    override suspend fun fetchGameDetails(videoId: Int): PinotGameDetailPageQuery.Game {
        val profileGuid =
            uiAgent.currentUserAgent()?.currentProfileGuid ?: error("User profile not selected")

        return uiAgent.discoveryClient().fetchGameDetail(
            videoId,
            profileGuid
        )
    }
}
