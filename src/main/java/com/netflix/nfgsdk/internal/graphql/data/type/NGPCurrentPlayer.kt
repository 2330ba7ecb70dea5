package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPCurrentPlayer {
  companion object {
    /**
     * Declares "NGPCurrentPlayer" as implementing the interface type that
     * Navigate.type holds.
     */
    val type = ObjectType.Builder("NGPCurrentPlayer").interfaces(listOf(
        Navigate.type)).build()
  }
}
