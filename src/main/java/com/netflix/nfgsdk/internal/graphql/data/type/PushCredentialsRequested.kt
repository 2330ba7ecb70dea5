/*
 * Exposes one interface-free schema object type, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushCredentialsRequested {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()
  }
}
