package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class flush {
  companion object {
    /**
     * GraphQL Float maps to kotlin.Double, not Float.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
