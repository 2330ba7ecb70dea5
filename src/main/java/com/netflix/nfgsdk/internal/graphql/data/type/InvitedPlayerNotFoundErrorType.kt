package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object InvitedPlayerNotFoundErrorType {
  /**
   * The builder name must match the server's typename exactly, prefix included.
   */
  private val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()

  public object Accessor {
        public fun getType(): ObjectType  = InvitedPlayerNotFoundErrorType.type
  }
}
