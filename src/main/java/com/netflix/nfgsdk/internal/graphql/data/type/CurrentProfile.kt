/*
 * Describes one GraphQL object type that implements two interfaces, taken from
 * CloudSaveRequestStatus and PinotUIEntity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayCountdownTileEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, PinotUIEntity.type))
        .build()
  }
}
