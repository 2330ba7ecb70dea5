/*
 * Holds the Apollo descriptor for the interface-free GraphQL object type
 * AB74220_PinotHawkinsFlexLayoutSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetrics {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsFlexLayoutSection").build()
  }
}
