/*
 * Describes the GraphQL object type IrmaStandardBillboardEntityTreatment, with the same five
 * interfaces in the same order as CommandValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContextType {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaStandardBillboardEntityTreatment").interfaces(listOf(
        AppStartType.type,
        UnifiedEntityWrapper.type,
        Navigate.type,
        CloudSaveRequestStatus.type,
        GamePlayerList.type
    )).build()
  }
}
