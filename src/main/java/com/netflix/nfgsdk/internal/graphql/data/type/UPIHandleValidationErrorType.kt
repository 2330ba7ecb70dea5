/*
 * Publishes the schema descriptor for UPIHandleValidationError, declaring that it implements both
 * the ErrorOutcome and UPIHandleError interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleValidationErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandleValidationError")
        .interfaces(listOf(ErrorOutcome.type, UPIHandleError.type))
        .build()
  }
}
