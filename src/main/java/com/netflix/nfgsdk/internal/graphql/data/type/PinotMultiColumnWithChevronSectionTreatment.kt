/*
 * Descriptor for an object type whose interface list holds only CloudSaveReadType, so fragments on
 * that interface match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMultiColumnWithChevronSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment")
        .interfaces(listOf(CloudSaveReadType.type)
        ).build()
  }
}
