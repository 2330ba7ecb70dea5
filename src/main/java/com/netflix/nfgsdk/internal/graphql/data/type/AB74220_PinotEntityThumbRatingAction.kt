/*
 * Holds Apollo metadata for the schema object AB74220_PinotEntityThumbRatingAction, a name that
 * differs from the Kotlin class, and the three interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityThumbRatingAction {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "AB74220_PinotEntityThumbRatingAction"
        )
            .interfaces(
                listOf(
                    CloudSaveDbRecord.type,
                    PinotTrackable.type,
                    Stat.type
                )
            )
            .build()
  }
}
