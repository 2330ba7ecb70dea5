package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object EpisodicRollingReleaseEntityTreatment {
  /**
   * The builder name is the schema type name, so the AB74214_ prefix must stay as written.
   */
  @JvmField
  val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseEntityTreatment")
    .interfaces(listOf(
      WebViewPresentation.availabilityEvidenceContainerType,
      PlayerIdentityResult.type(),
      DeepLinkConfig.type,
      DeepLinkContext.type,
      PinotUIEntity.type
    ))
    .build()
  object Accessor {
    @JvmStatic
    fun `type`(): ObjectType = EpisodicRollingReleaseEntityTreatment.type
  }
}
