/*
 * Describes a GraphQL union whose two possible member types come from JsonSerializer and
 * NetflixTraceCategory.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class Device {
  companion object {
    val type: UnionType = UnionType("NGPCheckAccessOutcome", JsonSerializer.type,
        NetflixTraceCategory.type)
  }
}
