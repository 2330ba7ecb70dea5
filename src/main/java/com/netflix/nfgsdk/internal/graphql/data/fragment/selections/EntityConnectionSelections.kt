package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfoType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.UiEntityEdgeType
import com.netflix.nfgsdk.internal.graphql.data.type.UiEntityType

/**
 * Selections for a paged list of UI entities: a total count, cursor-tagged edges and page info.
 * Object properties initialize top to bottom, so each list must be declared above the list that
 * nests it. If one moved below its user, its user would capture null at init time.
 */
object EntityConnectionSelections {
  /**
   * __typename is selected first so the parser can decide whether the PinotUIEntity fragment
   * applies. UiEntitySelections fields are read only for a typename in possibleTypes; any other
   * type yields just __typename. A new entity treatment must be added to this list or its fields
   * are dropped.
   */
  private val entitySelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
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
      ).selections(UiEntitySelections.selections).build()
    )
  }

  /**
   * Every edge carries a non-null cursor, but node itself may be null, so an edge can arrive
   * without an entity.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = UiEntityType.type
    ).selections(entitySelections).build()
  )

  /**
   * Only endCursor is selected here, and it may be null; the two paging flags are always present.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endCursor",
      type = StringType.type
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = BooleanType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = BooleanType.type.notNull()
    ).build()
  )

  /**
   * edges is a nullable list of non-null edges: the whole list may be missing, but no entry in it
   * may be null. totalCount and pageInfo are required, so a response lacking either fails to
   * parse.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = IntType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = UiEntityEdgeType.type.notNull().list()
    ).selections(nodeSelections).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfoType.type.notNull()
    ).selections(pageInfoSelections).build()
  )
}
