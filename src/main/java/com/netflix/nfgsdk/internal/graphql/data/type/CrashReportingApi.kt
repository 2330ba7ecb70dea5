/*
 * Describes one GraphQL object type that implements the two interfaces held by CloudSaveDbRecord
 * and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrashReportingApi {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotExitPlayerAction")
        .interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type))
        .build()
  }
}
