package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheck {
  companion object {
    /**
     * Its only interface is removeIfExclusiveContext.type, like the other NGPProgress error
     * types.
     */
    val type: ObjectType = ObjectType.Builder("NGPProgress_SizeLimitExceededError").
    interfaces(listOf(ErrorOutcome.type)).build()
  }
}
