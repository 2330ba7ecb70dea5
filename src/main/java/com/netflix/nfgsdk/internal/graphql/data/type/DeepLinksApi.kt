/*
 * Describes one GraphQL object type that implements four interfaces, including the interface type
 * held by DeepLinkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinksApi {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotContinueWatchingEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, PlayerIdentityResult.type, DeepLinkConfig.type,
            PinotUIEntity.type))
        .build()
  }
}
