/*
 * Holds Apollo metadata for the schema object ab67034_PinotVerticalClipTallSectionTreatment, whose
 * lowercase-prefixed name differs from the Kotlin class and which implements only
 * CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticalClipTallSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "ab67034_PinotVerticalClipTallSectionTreatment"
        )
                .interfaces(
                        listOf(
                                CloudSaveReadType.type
                        )
                )
                .build()
  }
}
