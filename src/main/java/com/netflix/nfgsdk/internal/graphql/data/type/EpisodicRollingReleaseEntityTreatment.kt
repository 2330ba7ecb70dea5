/*
 * Declares the AB74214_PinotEpisodicRollingReleaseEntityTreatment object type with five
 * interfaces, each read from another companion's type when this companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EpisodicRollingReleaseEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseEntityTreatment")
    .interfaces(listOf(
      WebViewPresentation.type,
      PlayerIdentityResult.type,
      DeepLinkConfig.type,
      DeepLinkContext.type,
      PinotUIEntity.type
    ))
    .build()
  }
}
