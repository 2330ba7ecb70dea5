package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotEpisodicPodcastEntityTreatment {
  /**
   * Declares five interfaces, three of them also listed by PinotEpisodicBillboardEntityTreatment.
   * Accessor returns this single instance.
   */
  val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastEntityTreatment").interfaces(listOf(WebViewPresentation.availabilityEvidenceContainerType,
      PlayerIdentityResult.type(), DeepLinkConfig.interfaceType, DeepLinkContext.interfaceType, PinotUnifiedEntityContainer.type)).build()

  object Accessor {
    fun type(): ObjectType = PinotEpisodicPodcastEntityTreatment.type
  }
}
