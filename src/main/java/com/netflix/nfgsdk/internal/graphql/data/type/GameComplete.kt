/*
 * Describes the GraphQL object PinotMessagingContentBlockSectionTreatment, which implements the
 * same two interfaces, in the same order, as FirstTimeUserExperienceStart's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameComplete {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockSectionTreatment").interfaces(listOf(
        CloudSaveReadType.type, FirstTimeUserExperienceComplete.type)).build()
  }
}
