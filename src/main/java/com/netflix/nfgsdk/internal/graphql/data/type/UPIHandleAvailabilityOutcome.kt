/*
 * Declares the GraphQL union UPIHandleAvailabilityOutcome over three object types; building it
 * reads each member's type, initializing those companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIHandleAvailabilityOutcome {
  companion object {
    val type: UnionType = UnionType(
      "UPIHandleAvailabilityOutcome",
      UPIHandleAvailable.type,
      UPIHandleUnavailable.type,
      UPIHandleValidationErrorType.type,
    )
  }
}
