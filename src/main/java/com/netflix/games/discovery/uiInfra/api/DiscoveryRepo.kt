package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.DiscoveryFragment

internal interface DiscoveryRepo {
    /**
     * Option defaults to null here, unlike fetchFragment, where the caller must supply it.
     */
    suspend fun fetchPayload(id: String, option: String? = null): InterfaceProxyHelper.Payload
    suspend fun fetchGame(gameId: Int): PinotGameDetailPageQuery.Game
    suspend fun fetchFragment(id: String, option: String): DiscoveryFragment
}
