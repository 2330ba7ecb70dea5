/*
 * Exposes Apollo metadata naming the GraphQL object type GrowthSupportUrl, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoggerState {
  companion object {
    val type: ObjectType = ObjectType.Builder("GrowthSupportUrl").build()
  }
}
