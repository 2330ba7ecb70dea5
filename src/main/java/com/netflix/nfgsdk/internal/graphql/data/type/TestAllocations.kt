/*
 * Registers a GraphQL object type descriptor by schema name only, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TestAllocations {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "NGPFriendship_AssociatedPlayerFriendshipLimitError"
    ).build()
  }
}
