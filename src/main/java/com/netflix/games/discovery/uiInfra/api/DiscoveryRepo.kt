package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

interface DiscoveryRepo {
    /**
     * Cursor defaults to null here (the first sections of the page), unlike getCarouselEntities,
     * where the caller must supply it.
     */
    suspend fun getGamePage(path: String, cursor: String? = null): InterfaceProxyHelper.Data
    suspend fun fetchGameDetails(gameId: Int): PinotGameDetailPageQuery.Game
    suspend fun getCarouselEntities(id: String, cursor: String?): PinotSectionData
}
