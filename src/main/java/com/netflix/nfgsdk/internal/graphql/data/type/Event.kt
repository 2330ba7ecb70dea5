package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type for the `NGPFriendship_RejectInvitationSuccess` GraphQL type.
 */
public class Event {
  public companion object {
    /**
     * No interfaces are listed, so interface-typed fragments never match this type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationSuccess").build()
  }
}
