package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object OAuth2LoginOutcomeType {
  /**
   * Built once when the object initialises, so getType always returns this same instance.
   */
  private val type: ObjectType = ObjectType.Builder("OAuth2LoginOutcome").build()

  public object Accessor {
        public fun getType(): ObjectType  = OAuth2LoginOutcomeType.type
  }
}
