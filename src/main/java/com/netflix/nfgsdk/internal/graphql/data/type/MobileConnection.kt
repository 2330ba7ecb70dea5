/*
 * Holds one Apollo interface type descriptor in the companion, with schema name NGPEnforcement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class MobileConnection {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGPEnforcement").build()
  }
}
