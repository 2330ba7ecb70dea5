/*
 * Holds the descriptor for the NGP_PlatformGame object type, built with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionWithStructuredTracked {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGP_PlatformGame").build()
  }
}
