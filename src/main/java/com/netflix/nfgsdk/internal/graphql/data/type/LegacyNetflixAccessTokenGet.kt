/*
 * Declares a GraphQL union type whose three member types are those exposed by NetflixUiEnd,
 * PlayerAccessCheckError and PlayerAccessGuestTransferEnd.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class LegacyNetflixAccessTokenGet {
    companion object {
        val type: UnionType = UnionType("NGPProgress_FetchSlotOutcome",
      NetflixUiEnd.type,
      PlayerAccessCheckError.type,
      PlayerAccessGuestTransferEnd.type)
    }
}
