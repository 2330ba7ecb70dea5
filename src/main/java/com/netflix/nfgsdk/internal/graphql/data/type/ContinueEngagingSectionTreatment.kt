package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ContinueEngagingSectionTreatment {
  /**
   * The builder's string, not this object's name, is the schema type name.
   */
  private val objectType: ObjectType =
      ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment").interfaces(
          listOf(CloudSaveReadType.getMetric.putMetric())
      ).build()

  fun type(): ObjectType = objectType
}
