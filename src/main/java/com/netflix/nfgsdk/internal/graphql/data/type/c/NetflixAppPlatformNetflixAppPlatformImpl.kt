/*
 * Serializes a ParentalGateResult input value into the members of a JSON object for a GraphQL
 * request, writing one key per field that the caller explicitly set. The single adapter object
 * walks the fields in a fixed order. For each field held as Optional.Present, it emits the wire
 * key name and then passes the inner value to a per-field adapter wrapped by obj(), nullable() and
 * present(). Those wrappers add the surrounding braces, turn a null into JSON null and unwrap the
 * Optional. Fields held as Optional.Absent produce no output, and reading is not supported, so the
 * adapter works only in the writing direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AlternateBaseWrapperInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AuthTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseContainerInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseFieldInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseParamsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseWrapperAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseWrapperInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ButtonCapabilitiesParamsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ButtonCapabilitiesWrapperInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CLUtilsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ControllerCharacteristicsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuMetricsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DebugAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExtendedBaseInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProcFileReaderParseExceptionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialPresentActionSheetTypesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatItemAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TerminationTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.UtilitiesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.WrappedBaseInput_InputAdapter

/**
 * The object holds no state, so one instance can be shared by every serialization call. The
 * reading half of Adapter is implemented only to satisfy the interface.
 */
object NetflixAppPlatformNetflixAppPlatformImpl : Adapter<ParentalGateResult> {
    
    /**
     * Always throws: this adapter cannot build a ParentalGateResult from JSON. Using it to parse a
     * response fails with IllegalStateException before anything is read from reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalGateResult
    = throw IllegalStateException("Input type used in output position")
    
    /**
     * Writes only name/value pairs and never calls beginObject or endObject, so the caller must
     * already have opened an object on writer and must close it afterwards, as obj() does around a
     * wrapped adapter. If every field is Absent, nothing is written and the caller's object stays
     * {}. The same customScalarAdapters instance is forwarded to every nested adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParentalGateResult
    ) {
        // The is check separates an unset field from one explicitly set to null. Absent skips the
        // whole block, while Present(null) still writes the key. The check also narrows the
        // property to Optional.Present, so it can be handed to the present() adapter.
        if (value.appIcon is Optional.Present) {
            // The wire key is a literal and need not match the Kotlin property name; here appIcon
            // is sent as pinotAppIcon. Renaming the property leaves the JSON unchanged, while
            // editing this string changes the key the server receives.
            writer.name("pinotAppIcon")
            // With appIcon = Optional.Present(null), present() unwraps to null, nullable() writes
            // JSON null and obj() is never reached, giving "pinotAppIcon": null. With a non-null
            // value, obj() opens braces, AppIconAdapter writes the inner members and obj() closes
            // them. present must be outermost to accept the Optional, and nullable must sit
            // outside obj so null is written without opening a brace.
            AppIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.appIcon)
        }
        // Not every key follows the same pattern as its neighbours: irmaAppIcon is written under
        // its own property name unchanged. Each block therefore has to be read on its own when
        // matching keys to properties.
        if (value.irmaAppIcon is Optional.Present) {
            writer.name("irmaAppIcon")
            IrmaAppIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaAppIcon)
        }
        if (value.appIconBillboard is Optional.Present) {
            // JsonWriter expects each name to be followed by exactly one value. The name call must
            // therefore come before the adapter call, and the pair must stay together inside the
            // same if block.
            writer.name("pinotAppIconBillboard")
            AppIconBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.appIconBillboard)
        }
        if (value.playGameBillboard is Optional.Present) {
            writer.name("pinotPlayGameBillboard")
            PlayGameBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.playGameBillboard)
        }
        // Blocks are independent, so any subset of fields may be present, and each present field
        // contributes one key. If only awardsBillboard and bannerWithTrailer are set, the body
        // gets two keys: pinotAwardsBillboard, then pinotBannerWithTrailer.
        if (value.awardsBillboard is Optional.Present) {
            writer.name("pinotAwardsBillboard")
            // The adapter named on each line, not the property name, decides which members appear
            // inside the nested braces. When the nested type changes, this reference is the one to
            // update.
            Utilities.obj().nullable().present().toJson(writer, customScalarAdapters, value.awardsBillboard)
        }
        if (value.bannerWithTrailer is Optional.Present) {
            writer.name("pinotBannerWithTrailer")
            StatItemAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.bannerWithTrailer)
        }
        if (value.boxshotWithReminder is Optional.Present) {
            writer.name("pinotBoxshotWithReminder")
            ControllerCharacteristicsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.boxshotWithReminder)
        }
        if (value.boxShot is Optional.Present) {
            writer.name("pinotBoxShot")
            SocialPresentActionSheetTypesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.boxShot)
        }
        if (value.standardBoxshot is Optional.Present) {
            writer.name("pinotStandardBoxshot")
            // All nested adapters share one writer and nothing is buffered or rolled back here. If
            // a field adapter throws partway, the members already written for earlier fields and
            // the open nested object remain on the writer.
            BaseContainerInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardBoxshot)
        }
        if (value.shortBoxshot is Optional.Present) {
            writer.name("pinotShortBoxshot")
            ShortBoxshotAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.shortBoxshot)
        }
        if (value.irmaBoxShot is Optional.Present) {
            writer.name("irmaBoxShot")
            // customScalarAdapters passes through present, nullable and obj unchanged to the field
            // adapter. Any custom scalar inside the nested object is resolved through the same
            // registry as the rest of the request.
            IrmaBoxShotAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaBoxShot)
        }
        if (value.irmaStandardBoxshot is Optional.Present) {
            writer.name("irmaStandardBoxshot")
            DebugAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaStandardBoxshot)
        }
        if (value.boxShotWithRank is Optional.Present) {
            writer.name("pinotBoxShotWithRank")
            TerminationTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.boxShotWithRank)
        }
        if (value.rankedAppIcon is Optional.Present) {
            writer.name("pinotRankedAppIcon")
            RankedAppIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rankedAppIcon)
        }
        if (value.rankedBoxshot is Optional.Present) {
            writer.name("pinotRankedBoxshot")
            RankedBoxshotAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.rankedBoxshot)
        }
        if (value.standardCategoricalChip is Optional.Present) {
            writer.name("pinotStandardCategoricalChip")
            StandardCategoricalChipAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardCategoricalChip)
        }
        // GraphQL treats an omitted input field differently from one sent as null. That difference
        // is why every block tests for Present instead of testing the inner value for null.
        if (value.characterCircle is Optional.Present) {
            writer.name("pinotCharacterCircle")
            UserInput.obj().nullable().present().toJson(writer, customScalarAdapters, value.characterCircle)
        }
        if (value.continueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            ContinueWatchingAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.continueWatching)
        }
        // JSON object members are unordered, so the order of these blocks changes the byte layout
        // of the request body but not its meaning to a JSON parser.
        if (value.standardContinueGameplay is Optional.Present) {
            writer.name("pinotStandardContinueGameplay")
            StandardContinueGameplayAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardContinueGameplay)
        }
        if (value.doubleWideBoxshot is Optional.Present) {
            writer.name("pinotDoubleWideBoxshot")
            BaseFieldInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.doubleWideBoxshot)
        }
        if (value.downloadsForYouHeader is Optional.Present) {
            writer.name("pinotDownloadsForYouHeader")
            DownloadsForYouHeaderAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.downloadsForYouHeader)
        }
        if (value.episodicBillboard is Optional.Present) {
            writer.name("pinotEpisodicBillboard")
            EpisodicBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.episodicBillboard)
        }
        if (value.horizontalArtworkWithPlayback is Optional.Present) {
            writer.name("pinotHorizontalArtworkWithPlayback")
            HorizontalArtworkWithPlaybackAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.horizontalArtworkWithPlayback)
        }
        // This field and horizontalArtworkWithPlayback are separate properties with separate keys.
        // Both may be Present, in which case both keys are written, each through its own adapter.
        if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
            writer.name("irmaHorizontalArtworkWithPlayback")
            IrmaHorizontalArtworkWithPlaybackAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
        }
        if (value.mobileAppIconDetailCard is Optional.Present) {
            writer.name("pinotMobileAppIconDetailCard")
            MobileAppIconDetailCardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.mobileAppIconDetailCard)
        }
        // Similarly named properties, such as standardBillboard, standardEducationBillboard and
        // reminderBillboard, are gated one by one. Setting one neither implies nor suppresses
        // another.
        if (value.standardBillboard is Optional.Present) {
            writer.name("pinotStandardBillboard")
            TimingEventArgs.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardBillboard)
        }
        if (value.standardEducation is Optional.Present) {
            writer.name("pinotStandardEducation")
            StandardEducationAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardEducation)
        }
        if (value.reminderBillboard is Optional.Present) {
            writer.name("pinotReminderBillboard")
            ReminderBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.reminderBillboard)
        }
        if (value.mobileAppIconBillboard is Optional.Present) {
            writer.name("pinotMobileAppIconBillboard")
            MobileAppIconBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.mobileAppIconBillboard)
        }
        if (value.cloudAppIconBillboard is Optional.Present) {
            writer.name("pinotCloudAppIconBillboard")
            CloudAppIconBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.cloudAppIconBillboard)
        }
        if (value.gamesEducationBillboard is Optional.Present) {
            writer.name("pinotGamesEducationBillboard")
            GamesEducationBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.gamesEducationBillboard)
        }
        if (value.standardEducationBillboard is Optional.Present) {
            writer.name("pinotStandardEducationBillboard")
            StandardEducationBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardEducationBillboard)
        }
        if (value.suggestion is Optional.Present) {
            writer.name("pinotSuggestion")
            SuggestionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.suggestion)
        }
        // Three suggestion properties map to three distinct keys: pinotSuggestion, irmaSuggestion
        // and, further down, CREX_pinotSuggestion. Each property is checked once, so the same key
        // is never written twice by this method.
        if (value.irmaSuggestion is Optional.Present) {
            writer.name("irmaSuggestion")
            IrmaSuggestionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaSuggestion)
        }
        if (value.tallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            TallPanelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tallPanel)
        }
        if (value.titleCardWithCharacter is Optional.Present) {
            writer.name("pinotTitleCardWithCharacter")
            TitleCardWithCharacterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.titleCardWithCharacter)
        }
        if (value.trailerWithAppIcon is Optional.Present) {
            writer.name("pinotTrailerWithAppIcon")
            ErrorCodesCommonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.trailerWithAppIcon)
        }
        if (value.tripleWideBoxshot is Optional.Present) {
            writer.name("pinotTripleWideBoxshot")
            TripleWideBoxshotAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tripleWideBoxshot)
        }
        if (value.pausedPlaybackAd is Optional.Present) {
            writer.name("pinotPausedPlaybackAd")
            LoggingSchema.obj().nullable().present().toJson(writer, customScalarAdapters, value.pausedPlaybackAd)
        }
        if (value.eclipseSmallBoxshot is Optional.Present) {
            writer.name("pinotEclipseSmallBoxshot")
            EclipseSmallBoxshotAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseSmallBoxshot)
        }
        if (value.prelaunchBillboard is Optional.Present) {
            writer.name("pinotPrelaunchBillboard")
            PrelaunchBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.prelaunchBillboard)
        }
        if (value.specialLaunchBillboard is Optional.Present) {
            writer.name("pinotSpecialLaunchBillboard")
            SpecialLaunchBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.specialLaunchBillboard)
        }
        // A Present non-null value always produces braces around whatever its field adapter
        // writes, because obj() opens and closes the object itself. If that adapter writes no
        // members, the key is still sent with {} rather than being left out.
        if (value.eclipseExtraSmallContinueWatching is Optional.Present) {
            writer.name("pinotEclipseExtraSmallContinueWatching")
            EclipseExtraSmallContinueWatchingAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eclipseExtraSmallContinueWatching)
        }
        if (value.smallBoxshot is Optional.Present) {
            writer.name("pinotSmallBoxshot")
            SmallBoxshotAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.smallBoxshot)
        }
        if (value.textCard is Optional.Present) {
            writer.name("pinotTextCard")
            TextCardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.textCard)
        }
        if (value.conversationalCard is Optional.Present) {
            // This key has an upper-case prefix and an underscore, while the property is plain
            // conversationalCard. JSON keys are case sensitive, so the exact spelling of the
            // string has to be kept.
            writer.name("CREX_pinotConversationalCard")
            ExtLoggerAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.conversationalCard)
        }
        if (value.crexSuggestion is Optional.Present) {
            writer.name("CREX_pinotSuggestion")
            CrexSuggestionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.crexSuggestion)
        }
        if (value.standardCard is Optional.Present) {
            writer.name("pinotStandardCard")
            StandardCardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardCard)
        }
        if (value.rankedCard is Optional.Present) {
            writer.name("pinotRankedCard")
            TrackingInfo.obj().nullable().present().toJson(writer, customScalarAdapters, value.rankedCard)
        }
        if (value.standardDestination is Optional.Present) {
            writer.name("pinotStandardDestination")
            // The adapter at the core of each chain receives only the unwrapped, non-null value,
            // never the Optional or a null. present() and nullable() have already dealt with both
            // of those cases.
            TimeZone.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardDestination)
        }
        if (value.boxshotDestination is Optional.Present) {
            writer.name("pinotBoxshotDestination")
            AuthTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.boxshotDestination)
        }
        if (value.emphasizedDestination is Optional.Present) {
            writer.name("pinotEmphasizedDestination")
            EmphasizedDestinationAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.emphasizedDestination)
        }
        if (value.standardEpisodic is Optional.Present) {
            writer.name("pinotStandardEpisodic")
            TestAllocations.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardEpisodic)
        }
        if (value.commonArtworkEpisodic is Optional.Present) {
            writer.name("pinotCommonArtworkEpisodic")
            reInit.obj().nullable().present().toJson(writer, customScalarAdapters, value.commonArtworkEpisodic)
        }
        if (value.standardMobileAppIcon is Optional.Present) {
            writer.name("pinotStandardMobileAppIcon")
            StandardMobileAppIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardMobileAppIcon)
        }
        if (value.standardCloudAppIcon is Optional.Present) {
            writer.name("pinotStandardCloudAppIcon")
            BaseWrapperInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardCloudAppIcon)
        }
        // The postPlay properties share the pinotPostPlay key pattern, but each is gated
        // separately. Setting one of them leaves the others out of the body unless they are
        // Present too.
        if (value.postPlayStandardTile is Optional.Present) {
            writer.name("pinotPostPlayStandardTile")
            PostPlayStandardTileAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayStandardTile)
        }
        if (value.postPlayStandardTitleArt is Optional.Present) {
            writer.name("pinotPostPlayStandardTitleArt")
            PostPlayStandardTitleArtAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayStandardTitleArt)
        }
        if (value.postPlayActionTitleArt is Optional.Present) {
            writer.name("pinotPostPlayActionTitleArt")
            PostPlayActionTitleArtAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayActionTitleArt)
        }
        if (value.postPlayCountdownTile is Optional.Present) {
            writer.name("pinotPostPlayCountdownTile")
            BaseParamsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayCountdownTile)
        }
        if (value.postPlayPreviewTile is Optional.Present) {
            writer.name("pinotPostPlayPreviewTile")
            PushNotificationType.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayPreviewTile)
        }
        if (value.postPlayStandardTeaser is Optional.Present) {
            writer.name("pinotPostPlayStandardTeaser")
            PostPlayStandardTeaserAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.postPlayStandardTeaser)
        }
        if (value.ab74220PostPlayLogo is Optional.Present) {
            // For the ab-numbered properties, the key and the property name differ in more than
            // case. For example, ab74220PostPlayLogo becomes ab74220_pinotPostPlayLogo, so a key
            // cannot be produced from its property name by a simple rule and must be copied
            // exactly.
            writer.name("ab74220_pinotPostPlayLogo")
            UtilitiesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74220PostPlayLogo)
        }
        if (value.ab74606PostPlayEnhancedDifferentiationPreviewTile is Optional.Present) {
            writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
            ButtonCapabilitiesWrapperInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74606PostPlayEnhancedDifferentiationPreviewTile)
        }
        if (value.ab67034VerticalClipCard is Optional.Present) {
            // One numeric prefix covers several properties, and each still has its own block and
            // key. The two ab67034 entries write VerticalClipCard and VerticalClipTile keys, and
            // both can be present in one body.
            writer.name("ab67034_pinotVerticalClipCard")
            Ab67034VerticalClipCardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab67034VerticalClipCard)
        }
        if (value.ab67034VerticalClipTile is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipTile")
            CpuMetricsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab67034VerticalClipTile)
        }
        if (value.ab74427VerticalClipCard is Optional.Present) {
            // The ab74427 family uses different digits from the ab67034 pair above. None of its
            // four keys collides with theirs, so both families can appear together in the same
            // object.
            writer.name("ab74427_pinotVerticalClipCard")
            SystemMetricsLoggerDelegate.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74427VerticalClipCard)
        }
        if (value.ab74427VerticalClipTile is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipTile")
            ButtonCapabilitiesParamsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74427VerticalClipTile)
        }
        if (value.ab74427VerticalClipModuleTile is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipModuleTile")
            Ab74427VerticalClipModuleTileAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74427VerticalClipModuleTile)
        }
        if (value.ab74427VerticalClipSingleModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipSingleModule")
            ProcFileReaderParseExceptionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74427VerticalClipSingleModule)
        }
        if (value.smallGameUpdateWithAppIcon is Optional.Present) {
            writer.name("pinotSmallGameUpdateWithAppIcon")
            SmallGameUpdateWithAppIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.smallGameUpdateWithAppIcon)
        }
        if (value.ab70657StandardSpotlight is Optional.Present) {
            // Unlike the other numbered keys, this one begins with upper-case AB. Copying the
            // pattern from a neighbouring block would produce a different key.
            writer.name("AB70657_pinotStandardSpotlight")
            Ab70657StandardSpotlightAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab70657StandardSpotlight)
        }
        if (value.characterAppIconWithTrailer is Optional.Present) {
            writer.name("pinotCharacterAppIconWithTrailer")
            CLUtilsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.characterAppIconWithTrailer)
        }
        if (value.standardChannel is Optional.Present) {
            writer.name("pinotStandardChannel")
            BaseWrapperAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.standardChannel)
        }
        if (value.channelBoxshot is Optional.Present) {
            // The wire key again mirrors the property with a pinot prefix, but the field adapter
            // is chosen per block. A new block needs its own adapter reference rather than one
            // copied from nearby lines.
            writer.name("pinotChannelBoxshot")
            WrappedBaseInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.channelBoxshot)
        }
        if (value.ab73761ShortSynopsisBoxshot is Optional.Present) {
            writer.name("ab73761_pinotShortSynopsisBoxshot")
            AlternateBaseWrapperInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab73761ShortSynopsisBoxshot)
        }
        if (value.ab74214EpisodicRollingRelease is Optional.Present) {
            writer.name("ab74214_pinotEpisodicRollingRelease")
            Ab74214EpisodicRollingReleaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74214EpisodicRollingRelease)
        }
        if (value.ab74215EpisodicThematic is Optional.Present) {
            writer.name("ab74215_pinotEpisodicThematic")
            Ab74215EpisodicThematicAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ab74215EpisodicThematic)
        }
        if (value.episodicPodcast is Optional.Present) {
            writer.name("pinotEpisodicPodcast")
            ExtendedBaseInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.episodicPodcast)
        }
        if (value.multiTitleBillboard is Optional.Present) {
            // This is the last field written. Its key carries an ab_ prefix with no digits,
            // although the property is plain multiTitleBillboard. To add a field, append a block
            // of the same shape: test for Optional.Present, write the exact key, then call the
            // field adapter wrapped as obj().nullable().present() with the property value.
            writer.name("ab_pinotMultiTitleBillboard")
            MultiTitleBillboardAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.multiTitleBillboard)
        }
    }
}
