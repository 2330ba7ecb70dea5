/*
 * Holds Apollo metadata for the schema object PinotNavigateToDeepLinkInsideAppAction, declaring
 * that it implements the two interfaces CloudSaveDbRecord and PinotTrackable and nothing else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDeepLinkInsideAppAction {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "PinotNavigateToDeepLinkInsideAppAction"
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
