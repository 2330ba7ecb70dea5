package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object IrmaBoxShotEntityTreatment {
  /**
   * Declares the same four interfaces as IrmaAppIconEntityTreatment and is built once on first
   * access.
   */
  private val objectType: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment").interfaces(
      listOf(
      AppStartType.type(), UnifiedEntityWrapper.type,
          Navigate.type, CloudSaveRequestStatus.type()
      )
  ).build()

  fun type(): ObjectType = objectType
}
