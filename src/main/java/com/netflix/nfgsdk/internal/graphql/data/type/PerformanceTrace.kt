/*
 * Holds one shared object type NGPFeature_Entitlement, distinct from the plural
 * NGPFeature_Entitlements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PerformanceTrace {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFeature_Entitlement").build()
  }
}
