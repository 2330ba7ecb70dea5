/*
 * Describes the NGPPlayerPrivacy_PlayerBlock object type, declared as implementing the single
 * interface held by Log.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialListFriendsEnd {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlock").interfaces(listOf(Log.type)).build()
  }
}
