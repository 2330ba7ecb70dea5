package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetEnd {
  companion object {
    /**
     * No interfaces are declared; type() returns the same instance on every call.
     */
    private val objectType = ObjectType.Builder("NGPPlayerAgeGate").build()

    fun type() = objectType
  }
}
