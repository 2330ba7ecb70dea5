package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ArtworkEpisodicEntityTreatmentType {
  /**
   * Declares five interfaces, each read from another holder object, which initialises that object
   * on first access.
   */
  private val type: ObjectType =
      ObjectType.Builder("PinotCommonArtworkEpisodicEntityTreatment").interfaces(listOf(
      CloudSaveRequestStatus.diff.diff(),
      PlayerIdentityResult.set.set(),
      DeepLinkConfig.diff.set(),
      DeepLinkContext.CompositeMetrics.set(),
      isPlayingSameGame.putMetric.getMetric()
    )).build()

  public object Accessor {
        public fun getType(): ObjectType  = ArtworkEpisodicEntityTreatmentType.type
  }
}
