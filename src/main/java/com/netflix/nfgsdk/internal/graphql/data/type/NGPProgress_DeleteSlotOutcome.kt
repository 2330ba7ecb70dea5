/*
 * Defines the GraphQL union NGPProgress_DeleteSlotOutcome over four members: the delete success
 * object plus three types that NGPProgress_SaveSlotOutcome also contains.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProgress_DeleteSlotOutcome {
  companion object {
    val type: UnionType = UnionType("NGPProgress_DeleteSlotOutcome", GetDeepLinkContextEnd.type,
        PlayerAccessCheckError.type, NetflixAccessButtonRequest.type,
        PlayerAccessGuestTransferEnd.type)
  }
}
