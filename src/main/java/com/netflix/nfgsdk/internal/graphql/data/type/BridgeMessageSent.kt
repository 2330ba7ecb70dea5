package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Schema definition of the GraphQL union `NGPSocial_AcknowledgeNotificationOutcome`.
 */
public class BridgeMessageSent {
  public companion object {
    /**
     * Two object types make up this union; each is read from its own companion when this one
     * initialises.
     */
    private val definition: UnionType = UnionType("NGPSocial_AcknowledgeNotificationOutcome",
        WebBridgeInit.getMetric.putMetric(), UnrecoverableError.getMetric.putMetric())

    public fun type(): UnionType = definition

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): UnionType = BridgeMessageSent.type()
  }
}
