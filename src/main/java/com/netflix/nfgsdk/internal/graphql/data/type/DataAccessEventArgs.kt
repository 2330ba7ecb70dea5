/*
 * Maps the GraphQL custom scalar JSON to kotlin.Any, so values of that scalar are not narrowed to
 * a specific Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class DataAccessEventArgs {
  companion object {
    val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
