package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityPlaybackAction {
  companion object {
    /**
     * Declares three interfaces. The built type is shared as type.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityPlaybackAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type,
      Stat.type)).build()
  }
}
