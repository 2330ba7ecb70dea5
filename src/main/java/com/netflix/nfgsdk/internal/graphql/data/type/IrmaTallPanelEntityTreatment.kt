/*
 * Exposes one shared GraphQL object type descriptor, built once when the companion initializes,
 * that declares four interface types in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class IrmaTallPanelEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(listOf<InterfaceType>(AppStartType.type, UnifiedEntityWrapper.type, Navigate.type, CloudSaveRequestStatus.type)).build()
  }
}
