/*
 * Schema union type PinotGamesSdkHomePage, listing NotificationsApi as its only possible type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PinotGamesSdkHomePage {
  public companion object {
    public val type: UnionType = UnionType("PinotGamesSdkHomePage", NotificationsApi.type)
  }
}
