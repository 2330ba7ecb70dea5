/*
 * Exposes Apollo metadata naming the GraphQL object type NGPInGameConfig, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPInGameConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPInGameConfig").build()
  }
}
