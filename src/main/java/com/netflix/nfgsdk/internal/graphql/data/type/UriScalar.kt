/*
 * Declares the GraphQL custom scalar Uri, mapped to kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class UriScalar {
  companion object {
    val type: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
