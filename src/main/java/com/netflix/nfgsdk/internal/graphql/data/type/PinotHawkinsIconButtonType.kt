/*
 * Holds one ObjectType descriptor with no interfaces, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHawkinsIconButtonType {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsIconButton").build()
  }
}
