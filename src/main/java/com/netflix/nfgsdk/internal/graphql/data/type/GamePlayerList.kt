/*
 * Exposes the GraphQL interface PinotButtonContainer; PinotBoxshotDestinationEntityTreatment lists
 * it among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class GamePlayerList {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotButtonContainer").build()
  }
}
