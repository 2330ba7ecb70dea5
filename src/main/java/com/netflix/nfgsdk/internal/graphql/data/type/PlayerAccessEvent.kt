/*
 * Declares a schema interface type with no interfaces, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PlayerAccessEvent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotPageTrackingInfo").build()
  }
}
