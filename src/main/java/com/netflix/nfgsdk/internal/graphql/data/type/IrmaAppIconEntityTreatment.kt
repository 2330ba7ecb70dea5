package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object IrmaAppIconEntityTreatment {
  /**
   * Built once; the four list entries are the interfaces this schema type implements.
   */
  private val objectType: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(
      listOf(
      AppStartType.CompositeMetrics.set(), addJsonSerializerToJson.diff.set(),
          Navigate.CompositeMetrics.diff(), CloudSaveRequestStatus.diff.diff()
      )
  ).build()

  fun type(): ObjectType = objectType
}
