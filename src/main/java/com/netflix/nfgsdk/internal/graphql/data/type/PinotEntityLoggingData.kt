package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotEntityLoggingData {
  /**
   * No interfaces are declared, so the builder receives only the name.
   */
  val type: ObjectType = ObjectType.Builder("PinotEntityLoggingData").build()

  object Accessor {
    fun type(): ObjectType = PinotEntityLoggingData.type
  }
}
