/*
 * Builds one interface-free object type when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presented {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()
  }
}
