/*
 * Holds one object type descriptor, built when the companion initialises, that declares five
 * interfaces in a fixed order; type returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SelectProfileCommand {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotAppIconEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.type, PlayerIdentityResult.type, DeepLinkConfig.type,
                DeepLinkContext.type, PinotUnifiedEntityContainer.type))
            .build()
  }
}
