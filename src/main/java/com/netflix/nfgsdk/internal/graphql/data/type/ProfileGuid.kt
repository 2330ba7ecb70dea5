package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileGuid {
  companion object {
    /**
     * Carries only its schema name, so type is a bare object type.
     */
    val type: ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()
  }
}
