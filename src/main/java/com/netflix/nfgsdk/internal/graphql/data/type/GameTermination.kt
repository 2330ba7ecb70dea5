/*
 * Exposes the compiled descriptor of the GraphQL object type NGPProfile, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameTermination {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProfile").build()
  }
}
