/*
 * Declares the Apollo object type NGPPresence_PlayerPresence, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getControllerName {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPresence_PlayerPresence").build()
  }
}
