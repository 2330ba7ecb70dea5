/*
 * Publishes the schema descriptor for PinotNavigateToDisplayPageAction, declaring that it
 * implements the CloudSaveDbRecord, PinotTrackable and Stat interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToDisplayPageActionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToDisplayPageAction")
        .interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type, Stat.type))
        .build()
  }
}
