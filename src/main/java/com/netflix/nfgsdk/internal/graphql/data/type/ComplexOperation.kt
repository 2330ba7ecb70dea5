/*
 * Holds the Apollo descriptor for the interface-free GraphQL object type
 * NGPFriendship_InvitedPlayerBlockedError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ComplexOperation {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError").build()
  }
}
