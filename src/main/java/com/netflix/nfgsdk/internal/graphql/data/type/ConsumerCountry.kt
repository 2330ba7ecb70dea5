package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares one interface, read from Navigate.type when this object first initializes.
 */
class ConsumerCountry {
  companion object {
    /**
     * ConsumerCountry object type
     */
    val type: ObjectType = ObjectType.Builder("ConsumerCountry")
    .interfaces(listOf(
      Navigate.type
    ))
    .build()
  }
}
