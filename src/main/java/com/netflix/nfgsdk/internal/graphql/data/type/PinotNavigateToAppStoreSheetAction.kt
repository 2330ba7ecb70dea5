/*
 * Holds Apollo metadata for the schema object PinotNavigateToAppStoreSheetAction; its interface
 * list matches PinotNavigateToAppStoreAction, while the thumb-rating action adds Stat as a third.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreSheetAction {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "PinotNavigateToAppStoreSheetAction"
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
