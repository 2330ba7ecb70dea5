package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object IrmaAppIconEntityTreatment {
  /**
   * Built once; the four list entries are the interfaces this schema type implements.
   */
  private val objectType: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(
      listOf(
      AppStartType.type(), UnifiedEntityWrapper.type,
          Navigate.type, CloudSaveRequestStatus.type()
      )
  ).build()

  fun type(): ObjectType = objectType
}
