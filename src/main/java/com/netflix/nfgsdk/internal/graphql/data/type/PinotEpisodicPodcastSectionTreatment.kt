package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotEpisodicPodcastSectionTreatment {
  /**
   * Declares a single interface. The built type is created once and then reused.
   */
  val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastSectionTreatment").interfaces(listOf(CloudSaveReadType.type())).build()

  object Accessor {
    fun type(): ObjectType = PinotEpisodicPodcastSectionTreatment.type
  }
}
