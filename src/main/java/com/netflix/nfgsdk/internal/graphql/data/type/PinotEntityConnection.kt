package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotEntityConnection {
  /**
   * A connection type with no interfaces, built once and shared by every getType call.
   */
  private val type: ObjectType = ObjectType.Builder("PinotEntityConnection").build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotEntityConnection.type
  }
}
