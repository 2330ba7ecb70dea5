/*
 * Declares the Apollo object type PinotCreatorHomeEntityTreatment with three interfaces; reading
 * their type fields initializes those companions first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(
      listOf(
        Navigate.type,
        CloudSaveRequestStatus.type,
        PinotUnifiedEntityContainer.type,
      ),
    ).build()
  }
}
