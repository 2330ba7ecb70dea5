package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object StandardBoxshotEntityTreatment {
  /**
   * Implements four interfaces. Each is read from another holder object when this object first
   * initializes.
   */
  @JvmField
  val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment")
    .interfaces(listOf(
      AppStartType.type,
      UnifiedEntityWrapper.type,
      Navigate.type,
      CloudSaveRequestStatus.type
    ))
    .build()
  object Accessor {
    @JvmStatic
    fun `type`(): ObjectType = StandardBoxshotEntityTreatment.type
  }
}
