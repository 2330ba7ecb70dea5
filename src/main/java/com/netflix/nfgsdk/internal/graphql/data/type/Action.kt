package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Action {
  companion object {
    /**
     * Built once at object initialization; every read of type shares this instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPWebViewConfig").build()
  }
}
