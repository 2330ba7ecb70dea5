/*
 * Holds the NGPFriendship_RemoveFriendError object type descriptor, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppHeartbeat {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()
  }
}
