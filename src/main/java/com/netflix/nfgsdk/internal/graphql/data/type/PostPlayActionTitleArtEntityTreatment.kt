package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PostPlayActionTitleArtEntityTreatment {
  /**
   * Built once; declares the same three interfaces as PostPlayStandardTeaserEntityTreatment.
   */
  private val objectType: ObjectType =
      ObjectType.Builder("PinotPostPlayActionTitleArtEntityTreatment").interfaces(
          listOf(
          CloudSaveRequestStatus.diff.diff(), GamePlayerList.diff.getMetric(),
              isPlayingSameGame.putMetric.getMetric()
          )
      ).build()

  fun type(): ObjectType = objectType
}
