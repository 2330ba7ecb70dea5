/*
 * Declares the IrmaStandardBoxshotEntityTreatment object type with four interfaces, among them the
 * IrmaUnifiedEntityWrapper interface type, built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardBoxshotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment")
    .interfaces(listOf(
      AppStartType.type,
      UnifiedEntityWrapper.type,
      Navigate.type,
      CloudSaveRequestStatus.type
    ))
    .build()
  }
}
