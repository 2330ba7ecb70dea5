package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotMultiHeadlineSectionTreatment {
  private val type: ObjectType =
      ObjectType.Builder("PinotMultiHeadlineSectionTreatment").interfaces(listOf(CloudSaveReadType.type())).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotMultiHeadlineSectionTreatment.type
  }
}
