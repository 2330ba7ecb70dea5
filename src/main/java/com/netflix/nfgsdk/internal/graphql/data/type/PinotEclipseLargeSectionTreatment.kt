/*
 * Descriptor for a section treatment object type whose only interface is CloudSaveReadType, which
 * other section treatments here share.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseLargeSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEclipseLargeSectionTreatment")
        .interfaces(listOf(CloudSaveReadType.type)
        ).build()
  }
}
