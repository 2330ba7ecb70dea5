/*
 * Builds once, when the companion initialises, an object type declaring the interfaces Log.type
 * and WebViewGameplayEvent.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ScreenResolution {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship")
            .interfaces(listOf(Log.type, WebViewGameplayEvent.type))
            .build()
  }
}
