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
    private val definition: InterfaceType = InterfaceType.Builder("PinotBaseAction").
        interfaces(listOf(getSubmittedStat.putMetric.set())).build()

    public fun type(): InterfaceType = definition

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): InterfaceType = CloudSaveDbRecord.type()
  }
}
