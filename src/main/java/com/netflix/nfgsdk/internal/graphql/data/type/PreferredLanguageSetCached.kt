package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSetCached {
  object Fields {
    fun type(): ObjectType = PreferredLanguageSetCached.type()
  }

  companion object {
    /**
     * Built once when the companion initializes, and shared by every type() call, including
     * through Fields.
     */
    private val NGPPlayerLookupErrorType: ObjectType =
        ObjectType.Builder("NGPPlayerLookupError").interfaces(listOf(
            ErrorOutcome.type
        )).build()

    fun type(): ObjectType = NGPPlayerLookupErrorType
  }
}
