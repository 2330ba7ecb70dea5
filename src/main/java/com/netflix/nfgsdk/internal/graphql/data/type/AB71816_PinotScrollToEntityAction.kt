package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A member of the PinotAction union.
 */
class AB71816_PinotScrollToEntityAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotScrollToEntityAction").build()
  }
}
