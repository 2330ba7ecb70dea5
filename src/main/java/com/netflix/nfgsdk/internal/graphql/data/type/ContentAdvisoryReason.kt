package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryReason {
  companion object {
    /**
     * Built once, with no interfaces. type holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("ContentAdvisoryReason").build()
  }
}
