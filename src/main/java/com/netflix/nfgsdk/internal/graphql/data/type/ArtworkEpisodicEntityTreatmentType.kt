/*
 * Holds one shared ObjectType descriptor for PinotCommonArtworkEpisodicEntityTreatment, built once
 * from five interface descriptors read from other type classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ArtworkEpisodicEntityTreatmentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCommonArtworkEpisodicEntityTreatment").interfaces(listOf(
      CloudSaveRequestStatus.type,
      PlayerIdentityResult.type,
      DeepLinkConfig.type,
      DeepLinkContext.type,
      PinotUIEntity.type
    )).build()
  }
}
