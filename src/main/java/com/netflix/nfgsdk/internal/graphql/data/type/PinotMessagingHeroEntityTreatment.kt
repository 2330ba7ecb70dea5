/*
 * Declares the schema object type PinotMessagingHeroEntityTreatment for Apollo, built as
 * implementing the two interface types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingHeroEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingHeroEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type, PinotUIEntity.type)).build()
  }
}
