/*
 * Describes the GraphQL object PinotMessagingContentBlockEntityTreatment; its descriptor lists the
 * CloudSaveRequestStatus and PinotUIEntity interfaces, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingContentBlockEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type, PinotUIEntity.type)).build()
  }
}
