/*
 * Describes one GraphQL object type with no interfaces, which CreateDeepLinkStart lists as a union
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentProfileGetError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build()
  }
}
