package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisory {
  companion object {
    /**
     * Sole interface is onReceive.type; fragments on it apply to this type.
     */
    val type: ObjectType = ObjectType.Builder("ContentAdvisory").interfaces(listOf(
        onReceive.type)
    ).build()
  }
}
