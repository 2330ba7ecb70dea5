package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object MessagingDefaultButtonSectionTreatment {
  /**
   * Built once; declares two interfaces, the first of which it shares with
   * StandardSectionTreatment.
   */
  private val objectType: ObjectType =
      ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment").interfaces(
          listOf(
          CloudSaveReadType.type(), FirstTimeUserExperienceComplete.type
          )
      ).build()

  fun type(): ObjectType = objectType
}
