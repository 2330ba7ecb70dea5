package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotSuggestionEntityTreatmentType {
  private val type: ObjectType =
      ObjectType.Builder("PinotSuggestionEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type())).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotSuggestionEntityTreatmentType.type
  }
}
