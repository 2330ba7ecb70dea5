/*
 * Holds one shared ObjectType descriptor for PinotSuggestionEntityTreatment that declares a single
 * interface descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSuggestionEntityTreatmentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSuggestionEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type)).build()
  }
}
