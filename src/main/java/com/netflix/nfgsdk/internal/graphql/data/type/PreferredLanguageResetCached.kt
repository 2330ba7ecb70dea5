package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetCached {
  companion object {
    /**
     * A plain object type with no interfaces, created once and reused by every read of type.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerGateConfig").build()
  }
}
