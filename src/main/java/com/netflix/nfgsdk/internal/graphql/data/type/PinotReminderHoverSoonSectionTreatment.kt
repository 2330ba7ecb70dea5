/*
 * Descriptor for a section treatment type that implements only CloudSaveReadType, the same single
 * interface as PinotEclipseLargeSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotReminderHoverSoonSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotReminderHoverSoonSectionTreatment")
        .interfaces(listOf(CloudSaveReadType.type)
        ).build()
  }
}
