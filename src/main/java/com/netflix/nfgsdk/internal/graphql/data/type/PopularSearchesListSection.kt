package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

object PopularSearchesListSection {
  /**
   * Public argument definitions named first and after; each is built once along with the object.
   */
  val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
  val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
  private val objectType: ObjectType = ObjectType.Builder("PinotPopularSearchesListSection").interfaces(
      listOf(
      Navigate.type, PinotEntityCollectionSection.type()
      )
  ).build()

  fun type(): ObjectType = objectType
}
