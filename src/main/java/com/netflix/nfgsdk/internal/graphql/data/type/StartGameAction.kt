package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StartGameAction {
  companion object {
    /**
     * Built once on first access; type returns the same instance every call.
     */
    val type: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(
      listOf(CloudSaveDbRecord.type, PinotTrackable.type)
  ).build()
  }
}
