package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares one interface, read from Navigate.type when this object first initializes.
 */
object ConsumerCountry {
  /**
   * ConsumerCountry object type
   */
  @JvmField
  val type: ObjectType = ObjectType.Builder("ConsumerCountry")
    .interfaces(listOf(
      Navigate.type
    ))
    .build()
  object Accessor {
    /**
     * ConsumerCountry object type
     */
    @JvmStatic
    fun `type`(): ObjectType = ConsumerCountry.type
  }
}
