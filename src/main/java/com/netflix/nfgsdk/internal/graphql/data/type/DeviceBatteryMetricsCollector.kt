package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetricsCollector {
  companion object {
    /**
     * Descriptor for the schema type Account, which implements only Navigate.diff.
     */
    val objectType: ObjectType = ObjectType.Builder("Account")
        .interfaces(listOf(Navigate.diff))
        .build()
  }
}
