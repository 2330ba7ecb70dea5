/*
 * Describes the GraphQL object NGPLinks_LinkError, which implements the interface held in
 * Severed.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameHeartbeat {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_LinkError").interfaces(listOf(
        Severed.type)).build()
  }
}
