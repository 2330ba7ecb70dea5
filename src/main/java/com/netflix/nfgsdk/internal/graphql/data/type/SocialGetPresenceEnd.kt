/*
 * Defines the NGPPlayerPrivacy_AddPlayerBlockOutcome union from four object types: the
 * block-success type plus the self, duplicate and not-found block error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SocialGetPresenceEnd {
  public companion object {
    public val type: UnionType = UnionType(
        "NGPPlayerPrivacy_AddPlayerBlockOutcome",
        SocialFriendshipStatusUpdated.type,
        SocialNotificationSelected.type,
        SocialListBlocksEnd.type,
        SocialNotificationPresented.type,
    )
  }
}
