/*
 * Provides a single ObjectType naming a GraphQL object with three interfaces:
 * CloudSaveRequestStatus, GamePlayerList and PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PostPlayStandardTeaserEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment").interfaces(
          listOf(
          CloudSaveRequestStatus.type, GamePlayerList.type,
              PinotUnifiedEntityContainer.type
          )
      ).build()
  }
}
