package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    /**
     * Maps the GraphQL String scalar to kotlin.String; type always holds this same instance.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
