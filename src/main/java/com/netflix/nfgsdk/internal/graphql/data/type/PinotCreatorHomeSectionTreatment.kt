/*
 * Declares the Apollo object type PinotCreatorHomeSectionTreatment, which implements only the
 * CloudSaveReadType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment").interfaces(
      listOf(
        CloudSaveReadType.type,
      ),
    ).build()
  }
}
