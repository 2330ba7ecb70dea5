/*
 * Holds one shared ObjectType descriptor for PinotSpecialLaunchBillboardEntityTreatment, built
 * once from five interface descriptors read from other type classes' companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSpecialLaunchBillboardEntityTreatmentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSpecialLaunchBillboardEntityTreatment").interfaces(listOf(
      ErrorType.type,
      CloudSaveRequestStatus.type,
      GamePlayerList.type,
      DeepLinkContext.type,
      PinotUnifiedEntityContainer.type
    )).build()
  }
}
