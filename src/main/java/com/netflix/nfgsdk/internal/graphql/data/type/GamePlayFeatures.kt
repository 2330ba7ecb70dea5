/*
 * Descriptor for the GamePlayFeatures object type, built without any interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamePlayFeatures {
  companion object {
    val type: ObjectType = ObjectType.Builder("GamePlayFeatures").build()
  }
}
