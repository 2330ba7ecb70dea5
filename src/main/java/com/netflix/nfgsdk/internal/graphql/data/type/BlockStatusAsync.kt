/*
 * Provides the schema object type for a treatment that implements two interfaces; the companion
 * builds it once and shares it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `PinotBannerWithTrailerEntityTreatment`.
 */
public class BlockStatusAsync {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment").
        interfaces(listOf(CloudSaveRequestStatus.type,
        PinotUIEntity.type)).build()
  }
}
