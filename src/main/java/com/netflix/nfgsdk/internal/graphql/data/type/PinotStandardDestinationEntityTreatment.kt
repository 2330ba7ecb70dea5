/*
 * Holds the ObjectType for PinotStandardDestinationEntityTreatment, built in the companion with
 * four declared interfaces and no instance members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardDestinationEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardDestinationEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type,
        GamePlayerList.type, DeepLinkContext.type, PinotUnifiedEntityContainer.type)).build()
  }
}
