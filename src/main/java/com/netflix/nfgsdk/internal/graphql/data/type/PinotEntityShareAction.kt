/*
 * Builds the schema object type PinotEntityShareAction once, implementing three interfaces:
 * CloudSaveDbRecord, PinotTrackable and Stat, so it counts as a possible type of each.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotEntityShareAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityShareAction").interfaces(listOf<InterfaceType>(
        CloudSaveDbRecord.type, PinotTrackable.type, Stat.type)).build()
  }
}
