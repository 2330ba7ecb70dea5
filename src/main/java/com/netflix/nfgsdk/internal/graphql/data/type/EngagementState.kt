/*
 * Exposes the schema object type NGPFriendship_Friendship, declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EngagementState {
  companion object {
    val type = ObjectType.Builder("NGPFriendship_Friendship").build()
  }
}
