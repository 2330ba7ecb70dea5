/*
 * Describes for Apollo the GraphQL object type AB70657_PinotStandardSpotlightEntityTreatment and
 * the five interfaces it implements, each taken from that interface's companion type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetrics {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB70657_PinotStandardSpotlightEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        GamePlayerList.type,
        PlayerIdentityResult.type,
        DeepLinkContext.type,
        PinotUIEntity.type
    )).build()
  }
}
