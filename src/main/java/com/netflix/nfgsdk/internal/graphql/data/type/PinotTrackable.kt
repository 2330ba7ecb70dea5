/*
 * Declares the PinotTrackable interface type, which PinotEntityShareAction lists among its
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotTrackable {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotTrackable").build()
  }
}
