/*
 * Describes the GraphQL object PinotMessagingCollectionButtonSectionTreatment, whose descriptor
 * lists the two interfaces it implements, read from CloudSaveReadType and
 * FirstTimeUserExperienceComplete.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirstTimeUserExperienceStart {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment").interfaces(listOf(
        CloudSaveReadType.type, FirstTimeUserExperienceComplete.type)).build()
  }
}
