package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushCredentialsRequested {
  object Fields {
    fun type(): ObjectType = PushCredentialsRequested.type()
  }

  companion object {
    /**
     * Holds only the schema name "NGPLeaderboard_EntriesConnection". No interfaces are declared.
     */
    private val NGPLeaderboardEntryConnectionType: ObjectType =
        ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()

    fun type(): ObjectType = NGPLeaderboardEntryConnectionType
  }
}
