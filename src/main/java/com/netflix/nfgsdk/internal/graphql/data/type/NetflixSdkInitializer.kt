/*
 * Builds one GraphQL object type descriptor that declares two interfaces, taken in list order from
 * CloudSaveRequestStatus.type and PinotUnifiedEntityContainer.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixSdkInitializer {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotChannelBoxshotEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        PinotUnifiedEntityContainer.type,
    )).build()
  }
}
