/*
 * Declares the Apollo object type PinotStandardEducationBillboardEntityTreatment with five
 * interfaces; each listed type field is read, initializing that companion, before build runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEducationBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment").interfaces(
      listOf(
        ErrorType.type,
        CloudSaveRequestStatus.type,
        GamePlayerList.type,
        DeepLinkContext.type,
        PinotUnifiedEntityContainer.type,
      ),
    ).build()
  }
}
