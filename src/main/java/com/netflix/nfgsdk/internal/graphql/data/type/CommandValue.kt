/*
 * Declares for Apollo the GraphQL object type IrmaEpisodicBillboardEntityTreatment and the five
 * interfaces it implements, reusing each interface's companion type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CommandValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf(
        AppStartType.type,
        UnifiedEntityWrapper.type,
        Navigate.type,
        CloudSaveRequestStatus.type,
        GamePlayerList.type
    )).build()
  }
}
