/*
 * Holds one shared object type named PinotAddToListButton, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OpenView {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotAddToListButton").build()
  }
}
