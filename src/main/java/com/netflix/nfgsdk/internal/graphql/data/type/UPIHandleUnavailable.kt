/*
 * Registers its object type under the GraphQL name UPIHandleUnavailableError, not the class name,
 * implementing ErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleUnavailable {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleUnavailableError").interfaces(
      listOf(
        ErrorOutcome.type,
      ),
    ).build()
  }
}
