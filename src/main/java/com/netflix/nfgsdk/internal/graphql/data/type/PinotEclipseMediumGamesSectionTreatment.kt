/*
 * Declares the Apollo object type descriptor PinotEclipseMediumGamesSectionTreatment, which
 * implements CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseMediumGamesSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
