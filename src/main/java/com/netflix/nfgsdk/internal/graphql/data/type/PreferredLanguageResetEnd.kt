package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetEnd {
  companion object {
    /**
     * No interfaces are declared; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerAgeGate").build()
  }
}
