package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Session {
  companion object {
    /**
     * Plain object type with no interfaces; type returns the one instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPStat_StatValueNotFoundError")
            .build()
  }
}
