package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotEntityNameListSection {
  /**
   * Declares two interfaces. Accessor returns this same built instance rather than a new one.
   */
  val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection").interfaces(listOf(Navigate.type,
      PinotEntityCollectionSection.type())).build()

  object Accessor {
    fun type(): ObjectType = PinotEntityNameListSection.type
  }
}
