/*
 * Exposes the schema object type for a successful invitation send result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DiscreteAction {
  companion object {
    val type = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()
  }
}
