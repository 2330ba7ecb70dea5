/*
 * Describes one GraphQL object type whose single interface is Navigate.type, as Account's is.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinkSharedContext {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAuthenticatedUser")
        .interfaces(listOf(Navigate.type))
        .build()
  }
}
