/*
 * Declares a schema interface type with no interfaces, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PlayerIdentityResult {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotCalloutsEntityContainer").build()
  }
}
