/*
 * Exposes one shared Apollo object type descriptor declaring four interfaces, read in order from
 * CloudSaveRequestStatus, GamePlayerList, DeepLinkContext and PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RunTest {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotAppIconBillboardEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.type,
            GamePlayerList.type, DeepLinkContext.type,
            PinotUnifiedEntityContainer.type)).build()
  }
}
