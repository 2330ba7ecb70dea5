/*
 * Holds the object type PinotMessagingHeaderSectionTreatment, implementing the interfaces from
 * CloudSaveReadType and FirstTimeUserExperienceComplete.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NewGameStart {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingHeaderSectionTreatment")
            .interfaces(listOf(CloudSaveReadType.type, FirstTimeUserExperienceComplete.type))
            .build()
  }
}
