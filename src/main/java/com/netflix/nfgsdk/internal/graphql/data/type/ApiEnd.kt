/*
 * Describes the NGPLinks_GetLinkContextOutcome union of the GameplayEvent, GameHeartbeat and
 * ErrorOccurred type descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiEnd {
  companion object {
    val type: UnionType = UnionType("NGPLinks_GetLinkContextOutcome", GameplayEvent.type, GameHeartbeat.type, ErrorOccurred.type)
  }
}
