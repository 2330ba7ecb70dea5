package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotZeroItemsSection {
  companion object {
    /**
     * Shares Navigate.type with UPIHandleConfiguration, so fragments on it
     * match both.
     */
    val type: ObjectType = ObjectType.Builder("PinotZeroItemsSection").interfaces(listOf<InterfaceType>(
        Navigate.type, PinotBaseSection.type)).build()
  }
}
