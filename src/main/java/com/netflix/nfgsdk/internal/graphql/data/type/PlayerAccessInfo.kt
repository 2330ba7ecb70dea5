/*
 * Declares a schema object type implementing three interfaces, each taken from another class's
 * companion type, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPlayGameBillboardEntityTreatment").
    interfaces(listOf(CloudSaveRequestStatus.type,
        GamePlayerList.type, 
        PinotUnifiedEntityContainer.type)).build()
  }
}
