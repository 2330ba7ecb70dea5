package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presented {
  object Fields {
    fun type(): ObjectType = Presented.type()
  }

  companion object {
    /**
     * Holds only the schema name, with no interfaces attached.
     */
    private val NGPLeaderboardEntryType: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()

    fun type(): ObjectType = NGPLeaderboardEntryType
  }
}
