package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSetCached {
  companion object {
    /**
     * Built once when the companion initializes, and shared by every read of type, including
     * through Fields.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").interfaces(listOf(
            ErrorOutcome.type
        )).build()
  }
}
