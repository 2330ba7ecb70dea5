package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object StandardSectionTreatment {
  /**
   * Declares a single interface; the object is built once on first access.
   */
  private val objectType: ObjectType =
      ObjectType.Builder("PinotStandardSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()

  val type: ObjectType get() = objectType
}
