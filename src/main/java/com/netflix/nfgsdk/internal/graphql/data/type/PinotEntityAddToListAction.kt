/*
 * Builds one shared descriptor for the GraphQL object type PinotEntityAddToListAction, which
 * implements three interfaces: CloudSaveDbRecord, PinotTrackable and Stat.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToListAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction")
    .interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type, Stat.type))
    .build()
  }
}
