/*
 * Describes the NGPPlayerPrivacy_PlayerBlockNotFoundError object type, the error member of the
 * remove-block union in SocialNotificationBaseEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialGetPresenceStart {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError").build()
  }
}
