package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PostPlayActionTitleArtEntityTreatment {
  /**
   * Built once; declares the same three interfaces as PostPlayStandardTeaserEntityTreatment.
   */
  private val objectType: ObjectType =
      ObjectType.Builder("PinotPostPlayActionTitleArtEntityTreatment").interfaces(
          listOf(
          CloudSaveRequestStatus.type(), GamePlayerList.type,
              PinotUnifiedEntityContainer.type
          )
      ).build()

  fun type(): ObjectType = objectType
}
