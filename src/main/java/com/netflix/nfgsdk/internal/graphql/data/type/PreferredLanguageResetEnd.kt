package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetEnd {
  companion object {
    /**
     * No interfaces are declared; type() returns the same instance on every call.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerAgeGate").build()
  }
}
