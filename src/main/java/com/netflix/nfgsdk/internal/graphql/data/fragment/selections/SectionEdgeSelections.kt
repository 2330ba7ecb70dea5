/*
 * Describes one edge of a paginated section list: the edge id and cursor, both non-null, and a
 * section node whose fields come from PinotSectionSelections.root(). selections() returns the
 * edge-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object SectionEdgeSelections {
  /**
   * The PinotBaseSection fragment applies only when the node's __typename is one of the seven
   * listed possible types. A section type that is missing from this list comes back with only
   * __typename.
   */
  private val sectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "PinotBaseSection",
        possibleTypes = listOf("AB71816_PinotContainerSection", "PinotCarouselSection",
            "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection",
            "PinotSingleItemSection", "PinotZeroItemsSection")
      )
      .selections(PinotSectionSelections.root())
      .build()
  )

  private val edgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "cursor",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "node",
        type = PinotSection.type
      )
      .selections(sectionSelections)
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = edgeSelections
}
