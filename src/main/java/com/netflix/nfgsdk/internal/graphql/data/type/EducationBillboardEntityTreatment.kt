package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class EducationBillboardEntityTreatment {
  companion object {
    /**
     * Declares six interfaces. Each referenced object is initialized before this one, and every
     * read of type shares the result.
     */
    val type: ObjectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(listOf<InterfaceType>(ErrorType.type, CloudSaveRequestStatus.type, GamePlayerList.type, PlayerIdentityResult.type, DeepLinkContext.type, PinotUIEntity.type)).build()
  }
}
