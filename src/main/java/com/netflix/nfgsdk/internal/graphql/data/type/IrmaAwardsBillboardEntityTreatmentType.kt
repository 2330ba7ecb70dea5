/*
 * Holds one shared ObjectType descriptor for IrmaAwardsBillboardEntityTreatment, built once from
 * five interface descriptors read from other type classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAwardsBillboardEntityTreatmentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf(
      AppStartType.type,
      UnifiedEntityWrapper.type,
      Navigate.type,
      CloudSaveRequestStatus.type,
      GamePlayerList.type
    )).build()
  }
}
