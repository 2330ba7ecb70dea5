package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * The interface that every entity treatment fragments select through (PinotUIEntity).
 */
class PinotUIEntity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotUIEntity").build()
  }
}
