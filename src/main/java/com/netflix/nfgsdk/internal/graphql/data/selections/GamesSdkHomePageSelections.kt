/*
 * Declares the Apollo compiled selections for a query with two root fields. The first is
 * pinotGamesSdkHomePage, whose argument comes from the options variable and whose page is read
 * through a section-list fragment. The second is videos, returned under the alias globalAssets
 * with a fixed id list and per-video artwork. Leaf lists sit above the lists that nest them
 * because object vals initialize top to bottom, so a forward reference would still be null when
 * read. Nothing here sends a request; the lists are only data exposed through selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.Video
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomePage

object GamesSdkHomePageSelections {
  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each video yields its non-null unifiedEntityId and one artwork image. The artwork argument is
   * a constant input object rather than a variable, so every request asks for the same cropped
   * WEBP art about 96 high, matched with the CLOSEST strategy. A caller cannot change these
   * settings at run time.
   */
  private val artworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Video.params
        ).value(
          value = mapOf<String, Any?>(
              "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
              "format" to "WEBP",
              "dimension" to mapOf<String, Any?>(
                  "height" to 96,
                  "matchStrategy" to "CLOSEST",
                  "scaleStrategy" to "DEFAULT"
              ),
              "features" to mapOf<String, Any?>(
                  "tone" to "LIGHT",
                  "forceGenreBranding" to "NETFLIX_GAMES"
              )
            )
        ).build()
      )
    ).selections(
      selections = urlSelections
    ).build()
  )

  /**
   * The SectionsSelections fields apply only when the returned __typename is one of the fifteen
   * listed page types. For any other type, only __typename itself is kept.
   */
  private val sectionListSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotSectionListPage",
      possibleTypes = listOf(
        "AB71816_PinotDefaultDetailsPage",
        "CREX_PinotConversationalQuerySearchPage",
        "PinotDefaultBrowsePage",
        "PinotDefaultEntitySearchPage",
        "PinotDefaultGamesSdkHomePage",
        "PinotDefaultGamesSdkPage",
        "PinotDefaultHomePage",
        "PinotDefaultKidsHubHomePage",
        "PinotDefaultMobileFeedsPage",
        "PinotDefaultPostPlayPage",
        "PinotDefaultPreQuerySearchPage",
        "PinotDefaultQuerySearchPage",
        "PinotDetDefaultPreAppPage",
        "PinotMessagingDefaultPage",
        "PinotPausedPlaybackAdPage"
      )
    ).selections(
      selections = SectionsSelections.selections
    ).build()
  )

  /**
   * Because videos carries an alias, its result appears in the response under the key
   * globalAssets. Its argument is a one-element literal list, so the id sent is fixed here rather
   * than taken from a variable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinotGamesSdkHomePage",
      type = PinotGamesSdkHomePage.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Query.isValid()
        ).value(
          value = CompiledVariable("options")
        ).build()
      )
    ).selections(
      selections = sectionListSelections
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video.type.list()
    ).alias(
      alias = "globalAssets"
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Query.equals()
        ).value(
          value = listOf<Any?>(
            80148069
          )
        ).build()
      )
    ).selections(
      selections = artworkSelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
