/*
 * Declares the Apollo object type PinotEntityAddToRemindersAction together with the three
 * interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToRemindersAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(
      listOf(
        CloudSaveDbRecord.type,
        PinotTrackable.type,
        Stat.type,
      ),
    ).build()
  }
}
