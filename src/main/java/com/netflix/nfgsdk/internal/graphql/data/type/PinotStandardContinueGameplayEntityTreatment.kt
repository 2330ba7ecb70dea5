/*
 * Apollo metadata for PinotStandardContinueGameplayEntityTreatment; the companion builds its
 * ObjectType once, with the four interfaces listed in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardContinueGameplayEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type,
        PlayerIdentityResult.type, DeepLinkConfig.type, PinotUnifiedEntityContainer.type)).build()
  }
}
