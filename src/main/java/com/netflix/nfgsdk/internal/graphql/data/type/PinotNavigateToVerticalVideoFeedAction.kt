package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A member of the PinotAction union.
 */
class PinotNavigateToVerticalVideoFeedAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToVerticalVideoFeedAction").build()
  }
}
