/*
 * Maps the GraphQL Int scalar to kotlin.Int through one shared CustomScalarType instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    /**
     * Int Scalar type custom definition
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
