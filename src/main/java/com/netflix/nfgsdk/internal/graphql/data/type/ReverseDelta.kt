/*
 * Defines one shared Apollo union type whose three members come from Event,
 * CompactConsolidatedLoggingEnvelope and Operation.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class ReverseDelta {
  public companion object {
    public val type: UnionType =
        UnionType("NGPFriendship_RejectInvitationOutcome", Event.type,
        CompactConsolidatedLoggingEnvelope.type,
        Operation.type)
  }
}
