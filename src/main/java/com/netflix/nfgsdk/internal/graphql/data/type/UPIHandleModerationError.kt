/*
 * Builds the object type UPIHandleModerationError, implementing ErrorOutcome and UPIHandleError,
 * so selections on either interface can match it as a possible type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class UPIHandleModerationError {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleModerationError").interfaces(listOf<InterfaceType>(
        ErrorOutcome.type, UPIHandleError.type)).build()
  }
}
