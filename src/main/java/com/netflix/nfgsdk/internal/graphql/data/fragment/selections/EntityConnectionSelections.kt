/*
 * Describes, as Apollo compiled selections, a paged connection of UI entities and the entities
 * field that fetches it with cursor variables. The lists nest from the inside out: entity fields
 * go under each edge's node, edges and page info go under the connection, and the connection goes
 * under the entities field with its arguments. Each list reads the ones declared above it, so the
 * order of declarations matters. Per-type entity fields come from EntityTreatmentSelections, and
 * only entities whose __typename is among the listed types receive them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameConfigurationApi
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityEdge
import com.netflix.nfgsdk.internal.graphql.data.type.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable

/**
 * Everything is built once, on first access; selections and entities are the public roots, and the
 * other lists are private building blocks for them.
 */
object EntityConnectionSelections {
  /**
   * Selections for one node. __typename is always requested, and the fragment's fields apply only
   * when it names one of the types below. For example, a PinotStandardBoxshotEntityTreatment node
   * gets the treatment fields, while a typename missing from this list gets only __typename.
   */
  private val entitySelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotUIEntity",
        possibleTypes = listOf("PinotTextEntity", "PinotCreatorHomeEntityTreatment",
            "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment",
            "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment",
            "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment",
            "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment",
            "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment",
            "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment",
            "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment",
            "PinotGamesEducationBillboardEntityTreatment",
            "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment",
            "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment",
            "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment",
            "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment",
            "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment",
            "PinotSmallGameUpdateWithAppIconEntityTreatment",
            "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment",
            "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment",
            "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment",
            "PinotStandardEducationBillboardEntityTreatment",
            "PinotStandardMobileAppIconEntityTreatment",
            "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment",
            "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
            "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
            "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment",
            "PinotBoxshotDestinationEntityTreatment",
            "PinotEmphasizedDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment",
            "PinotCommonArtworkEpisodicEntityTreatment",
            "PinotMobileAppIconDetailCardEntityTreatment",
            "PinotPostPlayStandardTileEntityTreatment",
            "PinotPostPlayStandardTitleArtEntityTreatment",
            "PinotPostPlayActionTitleArtEntityTreatment",
            "PinotPostPlayCountdownTileEntityTreatment",
            "PinotPostPlayPreviewTileEntityTreatment",
            "PinotPostPlayStandardTeaserEntityTreatment",
            "AB74220_PinotPostPlayLogoEntityTreatment",
            "CREX_PinotConversationalCardEntityTreatment",
            "CREX_PinotSuggestionEntityTreatment",
            "IrmaAndroidPreQuerySearchEntityTreatment",
            "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment",
            "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment",
            "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment",
            "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment",
            "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment",
            "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment",
            "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
            "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment",
            "IrmaTitleCardWithCharacterEntityTreatment",
            "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment",
            "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment",
            "ab67034_PinotVerticalClipTileEntityTreatment",
            "AB74427_PinotVerticalClipCardEntityTreatment",
            "AB74427_PinotVerticalClipTileEntityTreatment",
            "AB74427_PinotVerticalClipSingleModuleEntityTreatment",
            "AB74427_PinotVerticalClipModuleTileEntityTreatment",
            "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment",
            "PinotMessagingContentBlockEntityTreatment",
            "AB70657_PinotStandardSpotlightEntityTreatment",
            "PinotCharacterAppIconWithTrailerEntityTreatment",
            "PinotStandardChannelEntityTreatment", "PinotChannelBoxshotEntityTreatment",
            "ab73761_PinotShortSynopsisBoxshotEntityTreatment",
            "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment",
            "AB74214_PinotEpisodicRollingReleaseEntityTreatment",
            "AB74215_PinotEpisodicThematicEntityTreatment",
            "PinotEpisodicPodcastEntityTreatment",
            "AB_PinotMultiTitleBillboardEntityTreatment")
      ).selections(EntityTreatmentSelections.selections()).build()
    )
  }

  /**
   * Per-edge fields. The cursor is non-null but node is nullable, so an edge may come back with a
   * cursor and no entity, and readers must allow for that.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = PinotUIEntity.type
    ).selections(entitySelections).build()
  )

  /**
   * This page info has no startCursor, unlike the one for section lists. endCursor may be null,
   * while both has-page flags are required.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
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
   * Body of the connection. For edges, notNull() followed by list() gives the GraphQL shape
   * [edge!]: the list itself may be null, but none of its items may be. totalCount and pageInfo
   * are required. This must be declared before entityConnectionFragment, which reads it.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = PinotEntityEdge.type.notNull().list()
    ).selections(nodeSelections).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections).build()
  )

  /**
   * Wraps selections in a fragment on PinotEntityConnection, with __typename beside it.
   * PinotEntityConnection is the only possible type, so the connection fields apply only when the
   * returned typename is exactly that name.
   */
  private val entityConnectionFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type =
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(
        selections = selections
      ).build(),
  )

  /**
   * The entities field takes its arguments from the operation's variables rather than from
   * literals: after comes from entityCursor, first from cols, and sectionVersion from
   * sectionVersion. For example, with cols = 20 and no entityCursor, the first argument is 20 and
   * after is unset; passing a returned endCursor as entityCursor points after at that cursor. The
   * field type is nullable, so the whole connection may be absent.
   */
  val entities: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "entities", type =
          PinotEntityConnection.type).arguments(
          listOf(
            CompiledArgument.Builder(GameConfigurationApi.after).value(
                CompiledVariable("entityCursor")).build(),
            CompiledArgument.Builder(GameConfigurationApi.first).value(
                CompiledVariable("cols")).build(),
            CompiledArgument.Builder(GameConfigurationApi.sectionVersion).value(
                CompiledVariable("sectionVersion")).build()
          )
        ).selections(
          selections = entityConnectionFragment
        ).build()
  )
}
