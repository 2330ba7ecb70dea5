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
      AppStartType.CompositeMetrics.set(),
      UnifiedEntityWrapper.Accessor.wrapperType(),
      Navigate.CompositeMetrics.diff(),
      CloudSaveRequestStatus.diff.diff()
    ))
    .build()
  object Accessor {
    @JvmStatic
    fun `type`(): ObjectType = StandardBoxshotEntityTreatment.type
  }
}
