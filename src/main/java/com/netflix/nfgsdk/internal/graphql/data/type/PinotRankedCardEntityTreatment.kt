/*
 * Declares the Apollo object type PinotRankedCardEntityTreatment, built once with its three
 * interfaces when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedCardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotRankedCardEntityTreatment").interfaces(
      listOf(
        CloudSaveRequestStatus.type,
        GamePlayerList.type,
        PinotUnifiedEntityContainer.type,
      ),
    ).build()
  }
}
