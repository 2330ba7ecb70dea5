package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PostPlayStandardTeaserEntityTreatment {
  /**
   * Built once; the three list entries are the interfaces this schema type implements.
   */
  private val objectType: ObjectType =
      ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment").interfaces(
          listOf(
          CloudSaveRequestStatus.type(), GamePlayerList.type,
              PinotUnifiedEntityContainer.type
          )
      ).build()

  fun type(): ObjectType = objectType
}
