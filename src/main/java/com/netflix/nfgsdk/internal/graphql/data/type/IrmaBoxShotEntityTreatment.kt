/*
 * Defines the ObjectType for a GraphQL object implementing four interfaces; it is built once, when
 * the companion object is first initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxShotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment").interfaces(
      listOf(
      AppStartType.type, UnifiedEntityWrapper.type,
          Navigate.type, CloudSaveRequestStatus.type
      )
  ).build()
  }
}
