/*
 * Builds one object type declaring two interfaces, read from CloudSaveRequestStatus and
 * PinotUnifiedEntityContainer when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Profile {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment").interfaces(listOf(
            CloudSaveRequestStatus.type,
            PinotUnifiedEntityContainer.type
        )).build()
  }
}
