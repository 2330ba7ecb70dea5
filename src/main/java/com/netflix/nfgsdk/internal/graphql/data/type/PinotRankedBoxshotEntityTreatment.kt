/*
 * Builds the Apollo object type descriptor for PinotRankedBoxshotEntityTreatment, which implements
 * the five interfaces passed to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedBoxshotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotRankedBoxshotEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type, PlayerIdentityResult.type, DeepLinkConfig.type, DeepLinkContext.type,
        PinotUnifiedEntityContainer.type)).build()
  }
}
