/*
 * Declares the Apollo object type NGPLeaderboard_EntryEdge, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboard_EntryEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryEdge").build()
  }
}
