/*
 * Defines a two-member union whose type is built once when the companion first initialises and is
 * then shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Schema definition of the GraphQL union `NGPSocial_AcknowledgeNotificationOutcome`.
 */
public class BridgeMessageSent {
  public companion object {
    public val type: UnionType = UnionType("NGPSocial_AcknowledgeNotificationOutcome",
        WebBridgeInit.type, UnrecoverableError.type)
  }
}
