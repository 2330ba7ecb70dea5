/*
 * Descriptor for an object type implementing only CloudSaveReadType, like the other Pinot section
 * treatments here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotExtraSmallSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotExtraSmallSectionTreatment")
        .interfaces(listOf(CloudSaveReadType.type)
        ).build()
  }
}
