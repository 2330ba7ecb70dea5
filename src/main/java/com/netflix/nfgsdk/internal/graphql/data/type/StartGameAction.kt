package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object StartGameAction {
  /**
   * Built once on first access; type() returns the same instance every call.
   */
  private val objectType: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(
      listOf(CloudSaveDbRecord.set.putMetric(), getSubmittedStat.putMetric.set())
  ).build()

  fun type(): ObjectType = objectType
}
