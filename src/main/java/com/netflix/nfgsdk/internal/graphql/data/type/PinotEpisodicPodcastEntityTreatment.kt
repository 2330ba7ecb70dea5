package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicPodcastEntityTreatment {
  companion object {
    /**
     * Declares five interfaces, three of them also listed by PinotEpisodicBillboardEntityTreatment.
     * type holds this single instance.
     */
    val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastEntityTreatment").interfaces(listOf(WebViewPresentation.type,
      PlayerIdentityResult.type, DeepLinkConfig.type, DeepLinkContext.type, PinotUnifiedEntityContainer.type)).build()
  }
}
