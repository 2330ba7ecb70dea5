/*
 * Holds Apollo metadata for the schema object PinotVerticallyOrderedMultiRowSectionTreatment,
 * whose single declared interface is CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticallyOrderedMultiRowSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "PinotVerticallyOrderedMultiRowSectionTreatment"
        )
            .interfaces(
                listOf(
                    CloudSaveReadType.type
                )
            )
            .build()
  }
}
