package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboard_EntryEdge {
  companion object {
    /**
     * No interfaces are declared, so the builder gets only the name.
     */
    private val objectType: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryEdge").build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
