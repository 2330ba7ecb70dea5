/*
 * Descriptor for a concrete schema object type that declares no interfaces at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameModerationResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("GameModerationResponse").build()
  }
}
