package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotCharacterAppIconWithTrailerEntityTreatment {
  /**
   * Declares two interfaces. The built ObjectType is created once and shared via Accessor.
   */
  val type: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.diff.diff(),
      isPlayingSameGame.putMetric.getMetric())).build()

  object Accessor {
    fun type(): ObjectType = PinotCharacterAppIconWithTrailerEntityTreatment.type
  }
}
