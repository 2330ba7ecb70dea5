/*
 * Describes the NGPFriendship_ReceivedInvitation object type, implementing the interfaces held in
 * Log.type and WebViewGameplayEvent.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AddedMultipleContexs {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation").interfaces(listOf(Log.type, WebViewGameplayEvent.type)).build()
  }
}
