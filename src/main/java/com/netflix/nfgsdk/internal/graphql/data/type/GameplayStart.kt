package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayStart(
) {
  companion object {
    /**
     * Implements Exclusive and Navigate.
     */
    val type: ObjectType =
        ObjectType.Builder("NGPLocalizedString").interfaces(listOf(Exclusive.type,
        Navigate.type)).build()
  }
}
