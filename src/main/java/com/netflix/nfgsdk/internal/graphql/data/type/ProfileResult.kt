/*
 * Builds one object type declaring CloudSaveRequestStatus and PinotUnifiedEntityContainer
 * interfaces, in that order, when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(listOf(
            CloudSaveRequestStatus.type,
            PinotUnifiedEntityContainer.type
        )).build()
  }
}
