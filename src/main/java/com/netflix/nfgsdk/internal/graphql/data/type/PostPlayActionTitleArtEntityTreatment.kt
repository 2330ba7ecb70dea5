/*
 * Holds the ObjectType for a GraphQL object implementing three interfaces; each interface type is
 * read from its own companion when this one initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PostPlayActionTitleArtEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayActionTitleArtEntityTreatment").interfaces(
          listOf(
          CloudSaveRequestStatus.type, GamePlayerList.type,
              PinotUnifiedEntityContainer.type
          )
      ).build()
  }
}
