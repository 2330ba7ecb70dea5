package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotTextButtonWithChevronSectionTreatmentType {
  /**
   * Implements one interface, read from the same call that PinotMultiHeadlineSectionTreatment
   * uses.
   */
  private val type: ObjectType =
      ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment").interfaces(listOf(CloudSaveReadType.type())).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotTextButtonWithChevronSectionTreatmentType.type
  }
}
