/*
 * Describes the PinotAwardsBillboardEntityTreatment object type, which implements six interfaces
 * read from other companions. Reading type first initializes each of those companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(listOf(ErrorType.type, CloudSaveRequestStatus.type, GamePlayerList.type, DeepLinkConfig.type, DeepLinkContext.type, PinotUIEntity.type)).build()
  }
}
