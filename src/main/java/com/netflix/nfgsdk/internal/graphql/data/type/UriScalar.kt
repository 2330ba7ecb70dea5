package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

object UriScalar {
  /**
   * Uri maps to kotlin.Any, so its values carry no narrower Kotlin type.
   */
  val type: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")

  public object Accessor {
        public fun getType(): CustomScalarType  = UriScalar.type
  }
}
