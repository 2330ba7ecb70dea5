/*
 * Describes one GraphQL object type that implements the same two interfaces as CrashReportingApi:
 * CloudSaveDbRecord and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Custom {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction")
        .interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type))
        .build()
  }
}
