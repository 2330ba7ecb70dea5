package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object StartGameAction {
  /**
   * Built once on first access; type returns the same instance every call.
   */
  private val objectType: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(
      listOf(CloudSaveDbRecord.type, PinotTrackable.type)
  ).build()

  val type: ObjectType get() = objectType
}
