/*
 * Describes the GraphQL object type PinotDownloadsForYouHeaderEntityTreatment, which implements
 * the interfaces from CloudSaveRequestStatus.type and PinotUIEntity.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ConfigChangeListener {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotDownloadsForYouHeaderEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        PinotUIEntity.type
    )).build()
  }
}
