package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SavePlayerHandleEnd {
  companion object {
    /**
     * Object type declaring one interface; type hands back the single cached instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPPublicUserNotFoundError")
            .interfaces(listOf(ErrorOutcome.type))
            .build()
  }
}
