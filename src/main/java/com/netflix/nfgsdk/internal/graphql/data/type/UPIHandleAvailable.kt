package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleAvailable {
  companion object {
    /**
     * A member of UPIHandleAvailabilityOutcome, built once and returned by type.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()
  }
}
