/*
 * Describes the NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError object type, one of four members
 * of the add-block outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialNotificationPresented {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
  }
}
