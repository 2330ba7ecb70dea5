package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileGuid {
  object Fields {
    fun type(): ObjectType = ProfileGuid.type()
  }

  companion object {
    /**
     * Carries only its schema name, so type() returns a bare object type.
     */
    private val NGPStatStatValueSuccessType: ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()

    fun type(): ObjectType = NGPStatStatValueSuccessType
  }
}
