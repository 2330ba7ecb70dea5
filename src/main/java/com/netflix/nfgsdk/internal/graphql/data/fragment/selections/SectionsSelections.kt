/*
 * Assembles, in Apollo compiled form, a page's __typename, its tracking-session fields for the
 * listed page types, and a paged sections connection whose edges carry section-edge fields. The
 * lists are built bottom-up, and each reads the ones declared above it, so reordering these
 * properties would leave a reference uninitialized. The sections field is paged through the
 * rowCursor, rows and pageVersion variables.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDatabase
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDatabase_Impl
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt

/**
 * Selections of a section list page, including its paged sections.
 */
public object SectionsSelections {
  /**
   * Each section edge gets __typename and, only when that typename is PinotSectionEdge, the fields
   * from SectionEdgeSelections.
   */
  private val sectionEdgeSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotSectionEdge",
        possibleTypes = listOf("PinotSectionEdge")
      ).selections(SectionEdgeSelections.selections()).build()
    )
  }

  /**
   * Unlike the entity connection's page info, this one also requests startCursor. Both cursors are
   * nullable, and both flags are required.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startCursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Connection body for sections. edges applies notNull().list() to AchievementDatabase_Impl's
   * type, which gives a nullable list of non-null edges; totalCount and pageInfo are required.
   */
  private val edgesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type =
          AchievementDatabase_Impl.type.notNull().list()
    ).selections(sectionEdgeSelections).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections).build()
  )

  /**
   * Tracking-session fields apply only to the fifteen listed page types. The sections field is
   * nullable, and its arguments come from variables: after from rowCursor, first from rows, and
   * pageVersion from pageVersion. For example, rows = 5 sets first to 5.
   */
  public val selections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotSectionListPage",
        possibleTypes = listOf("AB71816_PinotDefaultDetailsPage",
            "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
            "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
            "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage",
            "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
            "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
            "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")
      ).selections(TrackingSessionSelections.selections()).build(),
      CompiledField.Builder(
        name = "sections",
        type = AchievementDatabase.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          PinotSectionListPage.after
        ).value(CompiledVariable("rowCursor")).build(),
        CompiledArgument.Builder(
          PinotSectionListPage.first
        ).value(CompiledVariable("rows")).build(),
        CompiledArgument.Builder(
          PinotSectionListPage.pageVersion
        ).value(CompiledVariable("pageVersion")).build()
      )).selections(edgesSelections).build()
    )
  }
}
