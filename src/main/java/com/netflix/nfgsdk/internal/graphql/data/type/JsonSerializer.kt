/*
 * Builds a GraphQL object type that declares a single interface, the one exposed by Navigate.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class JsonSerializer {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAccess")
      .interfaces(
        listOf(
          Navigate.type
        )
      )
      .build()
    }
}
