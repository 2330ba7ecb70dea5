/*
 * Defines the GraphQL union NGPProgress_SaveSlotOutcome over seven member object types, whose
 * descriptors are passed to UnionType one after another.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GamerProfileIdAccess {
  companion object {
    val type: UnionType = UnionType("NGPProgress_SaveSlotOutcome", NetflixUi.type,
        LegacyNetflixAccessTokenGetEnd.type, NetflixAccessButtonRequest.type,
        PlayerAccessCheckError.type, PlayerAccessGuestTransferError.type,
        PlayerAccessCheck.type, PlayerAccessGuestTransferEnd.type)
  }
}
