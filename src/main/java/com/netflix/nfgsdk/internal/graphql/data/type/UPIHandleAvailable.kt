package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleAvailable {
  companion object {
    /**
     * A member of UPIHandleAvailabilityOutcome, built once and returned by type.
     */
    private val objectType: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()

    val type: ObjectType get() = objectType
  }
}
