/*
 * Creates one object type whose two interfaces come from CloudSaveReadType and
 * FirstTimeUserExperienceComplete, read as the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProgressCheckpointComplete {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment").interfaces(listOf(
            CloudSaveReadType.type,
            FirstTimeUserExperienceComplete.type
        )).build()
  }
}
