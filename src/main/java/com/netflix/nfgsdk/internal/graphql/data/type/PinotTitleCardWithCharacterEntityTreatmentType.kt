/*
 * Publishes the schema descriptor for PinotTitleCardWithCharacterEntityTreatment, declaring four
 * implemented interface types: CloudSaveRequestStatus, PlayerIdentityResult, DeepLinkConfig and
 * PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTitleCardWithCharacterEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, PlayerIdentityResult.type, DeepLinkConfig.type, PinotUnifiedEntityContainer.type))
        .build()
  }
}
