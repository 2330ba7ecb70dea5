/*
 * Defines the NGPPlayerPrivacy_RemovePlayerBlockOutcome union with two members: the remove-block
 * success type and the block-not-found error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SocialNotificationBaseEvent {
  public companion object {
    public val type: UnionType = UnionType("NGPPlayerPrivacy_RemovePlayerBlockOutcome", SocialPlayerRowPresented.type,
        SocialGetPresenceStart.type)
  }
}
