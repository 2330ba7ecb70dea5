package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityNameListSection {
  companion object {
    /**
     * Declares two interfaces. type holds this same built instance rather than a new one.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection").interfaces(listOf(Navigate.type,
      PinotEntityCollectionSection.type)).build()
  }
}
