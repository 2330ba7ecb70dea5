/*
 * Holds Apollo metadata for the schema object PinotNavigateToAppStoreAction, which implements
 * CloudSaveDbRecord and PinotTrackable, the same two interfaces as the other navigate actions
 * here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreAction {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "PinotNavigateToAppStoreAction"
        )
                .interfaces(
                        listOf(
                                CloudSaveDbRecord.type,
                                PinotTrackable.type
                        )
                )
                .build()
  }
}
