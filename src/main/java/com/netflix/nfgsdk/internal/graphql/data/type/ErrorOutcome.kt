/*
 * Descriptor for an abstract schema type that declares no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ErrorOutcome {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ErrorOutcome").build()
  }
}
