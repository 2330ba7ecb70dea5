/*
 * Describes one GraphQL object type, listing Navigate.type as its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Account {
  companion object {
    val type: ObjectType = ObjectType.Builder("Account")
        .interfaces(listOf(Navigate.type))
        .build()
  }
}
