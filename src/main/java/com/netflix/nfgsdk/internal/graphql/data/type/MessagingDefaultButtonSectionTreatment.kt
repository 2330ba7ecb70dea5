/*
 * Supplies one ObjectType describing a GraphQL object that implements two interfaces, taken from
 * the CloudSaveReadType and FirstTimeUserExperienceComplete companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class MessagingDefaultButtonSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment").interfaces(
          listOf(
          CloudSaveReadType.type, FirstTimeUserExperienceComplete.type
          )
      ).build()
  }
}
