package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PrePostPlayCountdownButton {
  /**
   * Declares no interfaces; the type is built once on first access.
   */
  private val objectType: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()

  fun type(): ObjectType = objectType
}
