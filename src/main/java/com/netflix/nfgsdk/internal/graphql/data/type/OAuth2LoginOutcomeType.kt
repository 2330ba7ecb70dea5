package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OAuth2LoginOutcomeType {
  companion object {
    /**
     * Built once when the object initialises, so type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("OAuth2LoginOutcome").build()
  }
}
