package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema definition of the GraphQL interface `PinotBaseAction`.
 */
public class CloudSaveDbRecord {
  public companion object {
    /**
     * This interface extends another; implementers such as Command also list that parent directly.
     */
    public val type: InterfaceType = InterfaceType.Builder("PinotBaseAction").
        interfaces(listOf(PinotTrackable.type)).build()
  }
}
