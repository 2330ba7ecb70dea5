/*
 * Holds the NGPPlayer_ProfileIconUnavailableError object type descriptor, built with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateChanged {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError").build()
  }
}
