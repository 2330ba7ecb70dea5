package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotHawkinsIconButtonType {
  /**
   * The name keeps the AB74220_ prefix and must equal the schema typename exactly.
   */
  private val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsIconButton").build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotHawkinsIconButtonType.type
  }
}
