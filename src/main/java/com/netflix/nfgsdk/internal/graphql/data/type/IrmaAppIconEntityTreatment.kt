/*
 * Holds one ObjectType for a GraphQL object implementing four interfaces, whose types are read
 * when this companion is first initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(
      listOf(
      AppStartType.type, UnifiedEntityWrapper.type,
          Navigate.type, CloudSaveRequestStatus.type
      )
  ).build()
  }
}
