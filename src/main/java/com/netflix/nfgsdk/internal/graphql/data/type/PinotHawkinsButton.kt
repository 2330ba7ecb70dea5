/*
 * Descriptor for the PinotHawkinsButton object type, whose builder lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHawkinsButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotHawkinsButton").build()
  }
}
