package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Maps the schema's Int scalar to kotlin.Int. No adapter is declared here.
 */
object IntScalar {
  /**
   * Int Scalar type custom definition
   */
  @JvmField
  val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  object Accessor {
    /**
     * Int Scalar type custom definition
     */
    @JvmStatic
    fun `type`(): CustomScalarType = IntScalar.type
  }
}
