/*
 * Holds the descriptor for the NGPFriendship_CurrentPlayerFriendshipLimitError object type,
 * declared without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AndroidWebViewPackageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()
  }
}
