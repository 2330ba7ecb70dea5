package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityTreatmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the nullable entity field, read through the PinotUIEntity fragment
 * on all of its possible treatment types.
 */
object UIEntitySelections {
    /**
     * __typename is read first because it alone decides whether the PinotUIEntity fragment
     * applies. The fragment's fields are read only when the returned type name matches one of
     * these possibleTypes exactly, including its prefix and letter case. Any other type name, such
     * as a treatment the server adds later, yields an entity with just __typename and none of the
     * EntityTreatmentSelections.selections() fields. To read such a treatment, its name must be added here.
     * The list holds both Pinot and Irma treatments, plus PinotTextEntity, which is not a
     * treatment. Duplicates would add nothing, and the order of names does not affect matching.
     * The nested fields come from EntityTreatmentSelections.selections() in another object, so changes to
     * that list show up under every type named here.
     */
    private val entitySelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "__typename",
                    GraphQLString.type.notNull(),
                ).build(),
            CompiledFragment
                .Builder(
                    typeCondition = "PinotUIEntity",
                    possibleTypes =
                        listOf(
                            "PinotTextEntity",
                            "PinotCreatorHomeEntityTreatment",
                            "PinotAppIconBillboardEntityTreatment",
                            "PinotAppIconEntityTreatment",
                            "PinotAwardsBillboardEntityTreatment",
                            "PinotBannerWithTrailerEntityTreatment",
                            "PinotDownloadsForYouHeaderEntityTreatment",
                            "PinotBoxShotEntityTreatment",
                            "PinotBoxshotWithReminderEntityTreatment",
                            "PinotStandardCategoricalChipEntityTreatment",
                            "PinotCharacterCircleEntityTreatment",
                            "PinotCloudAppIconBillboardEntityTreatment",
                            "PinotContinueWatchingEntityTreatment",
                            "PinotStandardContinueGameplayEntityTreatment",
                            "PinotDoubleWideBoxshotEntityTreatment",
                            "PinotEpisodicBillboardEntityTreatment",
                            "PinotGamesEducationBillboardEntityTreatment",
                            "PinotHorizontalArtworkWithPlaybackEntityTreatment",
                            "PinotTextCardEntityTreatment",
                            "PinotMobileAppIconBillboardEntityTreatment",
                            "PinotPlayGameBillboardEntityTreatment",
                            "PinotPausedPlaybackAdEntityTreatment",
                            "PinotRankedBoxshotEntityTreatment",
                            "PinotRankedAppIconEntityTreatment",
                            "PinotRankedCardEntityTreatment",
                            "PinotReminderBillboardEntityTreatment",
                            "PinotPrelaunchBillboardEntityTreatment",
                            "PinotSmallGameUpdateWithAppIconEntityTreatment",
                            "PinotSpecialLaunchBillboardEntityTreatment",
                            "PinotStandardBillboardEntityTreatment",
                            "PinotStandardBoxshotEntityTreatment",
                            "PinotShortBoxshotEntityTreatment",
                            "PinotStandardCardEntityTreatment",
                            "PinotStandardEducationEntityTreatment",
                            "PinotStandardEducationBillboardEntityTreatment",
                            "PinotStandardMobileAppIconEntityTreatment",
                            "PinotStandardCloudAppIconEntityTreatment",
                            "PinotSuggestionEntityTreatment",
                            "PinotTallPanelEntityTreatment",
                            "PinotTitleCardWithCharacterEntityTreatment",
                            "PinotTitleSuggestionEntityTreatment",
                            "PinotTrailerWithAppIconEntityTreatment",
                            "PinotTripleWideBoxshotEntityTreatment",
                            "PinotStandardDestinationEntityTreatment",
                            "PinotBoxshotDestinationEntityTreatment",
                            "PinotEmphasizedDestinationEntityTreatment",
                            "PinotStandardEpisodicEntityTreatment",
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
                            "IrmaAppIconBillboardEntityTreatment",
                            "IrmaAppIconEntityTreatment",
                            "IrmaAwardsBillboardEntityTreatment",
                            "IrmaBannerWithTrailerEntityTreatment",
                            "IrmaBoxShotEntityTreatment",
                            "IrmaBoxShotWithRankEntityTreatment",
                            "IrmaStandardBoxshotEntityTreatment",
                            "IrmaRankedBoxshotEntityTreatment",
                            "IrmaBoxshotWithReminderEntityTreatment",
                            "IrmaCharacterCircleEntityTreatment",
                            "IrmaContinueWatchingEntityTreatment",
                            "IrmaEpisodicBillboardEntityTreatment",
                            "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
                            "IrmaStandardBillboardEntityTreatment",
                            "IrmaTallPanelEntityTreatment",
                            "IrmaTitleCardWithCharacterEntityTreatment",
                            "IrmaTrailerWithAppIconEntityTreatment",
                            "IrmaSuggestionEntityTreatment",
                            "PinotSmallBoxshotEntityTreatment",
                            "ab67034_PinotVerticalClipCardEntityTreatment",
                            "ab67034_PinotVerticalClipTileEntityTreatment",
                            "AB74427_PinotVerticalClipCardEntityTreatment",
                            "AB74427_PinotVerticalClipTileEntityTreatment",
                            "AB74427_PinotVerticalClipSingleModuleEntityTreatment",
                            "AB74427_PinotVerticalClipModuleTileEntityTreatment",
                            "PinotMessagingHeroEntityTreatment",
                            "PinotMessagingTitleRowEntityTreatment",
                            "PinotMessagingContentBlockEntityTreatment",
                            "AB70657_PinotStandardSpotlightEntityTreatment",
                            "PinotCharacterAppIconWithTrailerEntityTreatment",
                            "PinotStandardChannelEntityTreatment",
                            "PinotChannelBoxshotEntityTreatment",
                            "ab73761_PinotShortSynopsisBoxshotEntityTreatment",
                            "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment",
                            "AB74214_PinotEpisodicRollingReleaseEntityTreatment",
                            "AB74215_PinotEpisodicThematicEntityTreatment",
                            "PinotEpisodicPodcastEntityTreatment",
                            "AB_PinotMultiTitleBillboardEntityTreatment",
                        ),
                ).selections(EntityTreatmentSelections.selections())
                .build(),
        )

    /**
     * The entity field is nullable because PinotUIEntity.type carries no notNull. A null entity reads
     * as null, and none of the nested selections, not even __typename, are read. Callers must
     * therefore handle a missing entity rather than an empty one. This list is the public entry
     * point; the typename and fragment selections above are private and reached only through it.
     */
    val entityFieldSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "entity",
                    PinotUIEntity.type,
                ).selections(entitySelections)
                .build(),
        )
}
