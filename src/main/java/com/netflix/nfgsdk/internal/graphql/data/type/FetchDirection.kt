/*
 * Describes the GraphQL object PinotSmallBoxshotEntityTreatment and links it to four interface
 * descriptors, each read from another companion's type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchDirection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotSmallBoxshotEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type,
        PlayerIdentityResult.type, DeepLinkConfig.type, PinotUIEntity.type)).build()
  }
}
