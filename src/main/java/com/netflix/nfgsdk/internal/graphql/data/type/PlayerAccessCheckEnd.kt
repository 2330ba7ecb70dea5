/*
 * Declares a schema object type with no interfaces, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_Snapshot").build()
  }
}
