package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult

/**
 * Serializes ParentalGateResult as a GraphQL input object. Input objects are only sent, never read
 * back, so this adapter only works in the writing direction. The Kotlin property names and the
 * JSON field names often differ. In every branch below, the string passed to writer.name() is the
 * name the server receives, and the property only supplies the value.
 */
object NetflixAppPlatformNetflixAppPlatformImpl : Adapter<ParentalGateResult> {
    
    /**
     * Reading is never supported. Any attempt to decode this type from a response fails right away
     * with IllegalStateException instead of returning a partly filled value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalGateResult
    = throw IllegalStateException("Input type used in output position")
    
    /**
     * Writes only name/value pairs and never calls beginObject or endObject. The caller must
     * already have opened the enclosing object, for example through an _obj wrapper like the ones
     * used for the nested values here. If every field is Optional.Absent, nothing is written, and
     * the caller ends up with an empty object. Fields come out in the order of the checks below.
     * Each field is a separate branch, so one call writes each name at most once.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParentalGateResult
    ) {
        // Every field follows the same three-state rule. Absent writes neither the name nor a
        // value, so the key is missing from the JSON. Present(null) writes the name followed by an
        // explicit JSON null. Present(x) writes the name followed by the object for x. The check
        // guards two things. First, writer.name() must never be called without a value after it.
        // Second, the _present adapter unwraps Optional.Present and would throw if given Absent.
        if (value.appIcon is Optional.Present) {
            // The wire name has a "pinot" prefix that the property appIcon does not have. Renaming
            // the property does not change the payload, but editing this string does.
            writer.name("pinotAppIcon")
            // The adapters are applied from the outside in. _present unwraps the Optional,
            // _nullable turns a null inside it into JSON null, and _obj writes the nested value as
            // its own JSON object through AppIconAdapter. customScalarAdapters is passed down
            // unchanged so that nested adapters can encode any custom scalars they contain.
            Adapters._present(Adapters._nullable(Adapters._obj(AppIconAdapter))).toJson(writer, customScalarAdapters, value.appIcon)
        }
        // Keys with the "irma" prefix are separate from the matching "pinot" keys, such as
        // pinotAppIcon here. Setting one of them never writes or affects the other.
        if (value.irmaAppIcon is Optional.Present) {
            writer.name("irmaAppIcon")
            Adapters._present(Adapters._nullable(Adapters._obj(IrmaAppIconAdapter))).toJson(writer, customScalarAdapters, value.irmaAppIcon)
        }
        if (value.appIconBillboard is Optional.Present) {
            writer.name("pinotAppIconBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(AppIconBillboardAdapter))).toJson(writer, customScalarAdapters, value.appIconBillboard)
        }
        if (value.playGameBillboard is Optional.Present) {
            writer.name("pinotPlayGameBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(PlayGameBillboardAdapter))).toJson(writer, customScalarAdapters, value.playGameBillboard)
        }
        if (value.awardsBillboard is Optional.Present) {
            writer.name("pinotAwardsBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(AwardsBillboardAdapter))).toJson(writer, customScalarAdapters, value.awardsBillboard)
        }
        if (value.bannerWithTrailer is Optional.Present) {
            writer.name("pinotBannerWithTrailer")
            Adapters._present(Adapters._nullable(Adapters._obj(BannerWithTrailerAdapter))).toJson(writer, customScalarAdapters, value.bannerWithTrailer)
        }
        if (value.boxshotWithReminder is Optional.Present) {
            writer.name("pinotBoxshotWithReminder")
            Adapters._present(Adapters._nullable(Adapters._obj(BoxshotWithReminderAdapter))).toJson(writer, customScalarAdapters, value.boxshotWithReminder)
        }
        if (value.boxShot is Optional.Present) {
            writer.name("pinotBoxShot")
            Adapters._present(Adapters._nullable(Adapters._obj(BoxShotAdapter))).toJson(writer, customScalarAdapters, value.boxShot)
        }
        if (value.standardBoxshot is Optional.Present) {
            writer.name("pinotStandardBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardBoxshotAdapter))).toJson(writer, customScalarAdapters, value.standardBoxshot)
        }
        if (value.shortBoxshot is Optional.Present) {
            writer.name("pinotShortBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(ShortBoxshotAdapter))).toJson(writer, customScalarAdapters, value.shortBoxshot)
        }
        if (value.irmaBoxShot is Optional.Present) {
            writer.name("irmaBoxShot")
            Adapters._present(Adapters._nullable(Adapters._obj(IrmaBoxShotAdapter))).toJson(writer, customScalarAdapters, value.irmaBoxShot)
        }
        if (value.irmaStandardBoxshot is Optional.Present) {
            writer.name("irmaStandardBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(IrmaStandardBoxshotAdapter))).toJson(writer, customScalarAdapters, value.irmaStandardBoxshot)
        }
        if (value.boxShotWithRank is Optional.Present) {
            writer.name("pinotBoxShotWithRank")
            Adapters._present(Adapters._nullable(Adapters._obj(BoxShotWithRankAdapter))).toJson(writer, customScalarAdapters, value.boxShotWithRank)
        }
        if (value.rankedAppIcon is Optional.Present) {
            writer.name("pinotRankedAppIcon")
            Adapters._present(Adapters._nullable(Adapters._obj(RankedAppIconAdapter))).toJson(writer, customScalarAdapters, value.rankedAppIcon)
        }
        if (value.rankedBoxshot is Optional.Present) {
            writer.name("pinotRankedBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(RankedBoxshotAdapter))).toJson(writer, customScalarAdapters, value.rankedBoxshot)
        }
        if (value.standardCategoricalChip is Optional.Present) {
            writer.name("pinotStandardCategoricalChip")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardCategoricalChipAdapter))).toJson(writer, customScalarAdapters, value.standardCategoricalChip)
        }
        if (value.characterCircle is Optional.Present) {
            writer.name("pinotCharacterCircle")
            Adapters._present(Adapters._nullable(Adapters._obj(CharacterCircleAdapter))).toJson(writer, customScalarAdapters, value.characterCircle)
        }
        if (value.continueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            Adapters._present(Adapters._nullable(Adapters._obj(ContinueWatchingAdapter))).toJson(writer, customScalarAdapters, value.continueWatching)
        }
        if (value.standardContinueGameplay is Optional.Present) {
            writer.name("pinotStandardContinueGameplay")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardContinueGameplayAdapter))).toJson(writer, customScalarAdapters, value.standardContinueGameplay)
        }
        if (value.doubleWideBoxshot is Optional.Present) {
            writer.name("pinotDoubleWideBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(DoubleWideBoxshotAdapter))).toJson(writer, customScalarAdapters, value.doubleWideBoxshot)
        }
        if (value.downloadsForYouHeader is Optional.Present) {
            writer.name("pinotDownloadsForYouHeader")
            Adapters._present(Adapters._nullable(Adapters._obj(DownloadsForYouHeaderAdapter))).toJson(writer, customScalarAdapters, value.downloadsForYouHeader)
        }
        if (value.episodicBillboard is Optional.Present) {
            writer.name("pinotEpisodicBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(EpisodicBillboardAdapter))).toJson(writer, customScalarAdapters, value.episodicBillboard)
        }
        if (value.horizontalArtworkWithPlayback is Optional.Present) {
            writer.name("pinotHorizontalArtworkWithPlayback")
            Adapters._present(Adapters._nullable(Adapters._obj(HorizontalArtworkWithPlaybackAdapter))).toJson(writer, customScalarAdapters, value.horizontalArtworkWithPlayback)
        }
        if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
            writer.name("irmaHorizontalArtworkWithPlayback")
            Adapters._present(Adapters._nullable(Adapters._obj(IrmaHorizontalArtworkWithPlaybackAdapter))).toJson(writer, customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
        }
        if (value.mobileAppIconDetailCard is Optional.Present) {
            writer.name("pinotMobileAppIconDetailCard")
            Adapters._present(Adapters._nullable(Adapters._obj(MobileAppIconDetailCardAdapter))).toJson(writer, customScalarAdapters, value.mobileAppIconDetailCard)
        }
        if (value.standardBillboard is Optional.Present) {
            writer.name("pinotStandardBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardBillboardAdapter))).toJson(writer, customScalarAdapters, value.standardBillboard)
        }
        if (value.standardEducation is Optional.Present) {
            writer.name("pinotStandardEducation")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardEducationAdapter))).toJson(writer, customScalarAdapters, value.standardEducation)
        }
        if (value.reminderBillboard is Optional.Present) {
            writer.name("pinotReminderBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(ReminderBillboardAdapter))).toJson(writer, customScalarAdapters, value.reminderBillboard)
        }
        if (value.mobileAppIconBillboard is Optional.Present) {
            writer.name("pinotMobileAppIconBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(MobileAppIconBillboardAdapter))).toJson(writer, customScalarAdapters, value.mobileAppIconBillboard)
        }
        if (value.cloudAppIconBillboard is Optional.Present) {
            writer.name("pinotCloudAppIconBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(CloudAppIconBillboardAdapter))).toJson(writer, customScalarAdapters, value.cloudAppIconBillboard)
        }
        if (value.gamesEducationBillboard is Optional.Present) {
            writer.name("pinotGamesEducationBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(GamesEducationBillboardAdapter))).toJson(writer, customScalarAdapters, value.gamesEducationBillboard)
        }
        if (value.standardEducationBillboard is Optional.Present) {
            writer.name("pinotStandardEducationBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardEducationBillboardAdapter))).toJson(writer, customScalarAdapters, value.standardEducationBillboard)
        }
        // The keys pinotSuggestion, irmaSuggestion and CREX_pinotSuggestion further down are three
        // separate fields. Each one is written only when its own property is Present.
        if (value.suggestion is Optional.Present) {
            writer.name("pinotSuggestion")
            Adapters._present(Adapters._nullable(Adapters._obj(SuggestionAdapter))).toJson(writer, customScalarAdapters, value.suggestion)
        }
        if (value.irmaSuggestion is Optional.Present) {
            writer.name("irmaSuggestion")
            Adapters._present(Adapters._nullable(Adapters._obj(IrmaSuggestionAdapter))).toJson(writer, customScalarAdapters, value.irmaSuggestion)
        }
        if (value.tallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            Adapters._present(Adapters._nullable(Adapters._obj(TallPanelAdapter))).toJson(writer, customScalarAdapters, value.tallPanel)
        }
        if (value.titleCardWithCharacter is Optional.Present) {
            writer.name("pinotTitleCardWithCharacter")
            Adapters._present(Adapters._nullable(Adapters._obj(TitleCardWithCharacterAdapter))).toJson(writer, customScalarAdapters, value.titleCardWithCharacter)
        }
        if (value.trailerWithAppIcon is Optional.Present) {
            writer.name("pinotTrailerWithAppIcon")
            Adapters._present(Adapters._nullable(Adapters._obj(TrailerWithAppIconAdapter))).toJson(writer, customScalarAdapters, value.trailerWithAppIcon)
        }
        if (value.tripleWideBoxshot is Optional.Present) {
            writer.name("pinotTripleWideBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(TripleWideBoxshotAdapter))).toJson(writer, customScalarAdapters, value.tripleWideBoxshot)
        }
        if (value.pausedPlaybackAd is Optional.Present) {
            writer.name("pinotPausedPlaybackAd")
            Adapters._present(Adapters._nullable(Adapters._obj(PausedPlaybackAdAdapter))).toJson(writer, customScalarAdapters, value.pausedPlaybackAd)
        }
        if (value.eclipseSmallBoxshot is Optional.Present) {
            writer.name("pinotEclipseSmallBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(EclipseSmallBoxshotAdapter))).toJson(writer, customScalarAdapters, value.eclipseSmallBoxshot)
        }
        if (value.prelaunchBillboard is Optional.Present) {
            writer.name("pinotPrelaunchBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(PrelaunchBillboardAdapter))).toJson(writer, customScalarAdapters, value.prelaunchBillboard)
        }
        if (value.specialLaunchBillboard is Optional.Present) {
            writer.name("pinotSpecialLaunchBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(SpecialLaunchBillboardAdapter))).toJson(writer, customScalarAdapters, value.specialLaunchBillboard)
        }
        if (value.eclipseExtraSmallContinueWatching is Optional.Present) {
            writer.name("pinotEclipseExtraSmallContinueWatching")
            Adapters._present(Adapters._nullable(Adapters._obj(EclipseExtraSmallContinueWatchingAdapter))).toJson(writer, customScalarAdapters, value.eclipseExtraSmallContinueWatching)
        }
        if (value.smallBoxshot is Optional.Present) {
            writer.name("pinotSmallBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(SmallBoxshotAdapter))).toJson(writer, customScalarAdapters, value.smallBoxshot)
        }
        if (value.textCard is Optional.Present) {
            writer.name("pinotTextCard")
            Adapters._present(Adapters._nullable(Adapters._obj(TextCardAdapter))).toJson(writer, customScalarAdapters, value.textCard)
        }
        if (value.conversationalCard is Optional.Present) {
            // The wire name is "CREX_pinotConversationalCard", while the property is just
            // conversationalCard. A maintainer searching for the property will not find the wire
            // key with a plain text match.
            writer.name("CREX_pinotConversationalCard")
            Adapters._present(Adapters._nullable(Adapters._obj(CrexConversationalCardAdapter))).toJson(writer, customScalarAdapters, value.conversationalCard)
        }
        if (value.crexSuggestion is Optional.Present) {
            writer.name("CREX_pinotSuggestion")
            Adapters._present(Adapters._nullable(Adapters._obj(CrexSuggestionAdapter))).toJson(writer, customScalarAdapters, value.crexSuggestion)
        }
        if (value.standardCard is Optional.Present) {
            writer.name("pinotStandardCard")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardCardAdapter))).toJson(writer, customScalarAdapters, value.standardCard)
        }
        if (value.rankedCard is Optional.Present) {
            writer.name("pinotRankedCard")
            Adapters._present(Adapters._nullable(Adapters._obj(RankedCardAdapter))).toJson(writer, customScalarAdapters, value.rankedCard)
        }
        if (value.standardDestination is Optional.Present) {
            writer.name("pinotStandardDestination")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardDestinationAdapter))).toJson(writer, customScalarAdapters, value.standardDestination)
        }
        if (value.boxshotDestination is Optional.Present) {
            writer.name("pinotBoxshotDestination")
            Adapters._present(Adapters._nullable(Adapters._obj(BoxshotDestinationAdapter))).toJson(writer, customScalarAdapters, value.boxshotDestination)
        }
        if (value.emphasizedDestination is Optional.Present) {
            writer.name("pinotEmphasizedDestination")
            Adapters._present(Adapters._nullable(Adapters._obj(EmphasizedDestinationAdapter))).toJson(writer, customScalarAdapters, value.emphasizedDestination)
        }
        if (value.standardEpisodic is Optional.Present) {
            writer.name("pinotStandardEpisodic")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardEpisodicAdapter))).toJson(writer, customScalarAdapters, value.standardEpisodic)
        }
        if (value.commonArtworkEpisodic is Optional.Present) {
            writer.name("pinotCommonArtworkEpisodic")
            Adapters._present(Adapters._nullable(Adapters._obj(CommonArtworkEpisodicAdapter))).toJson(writer, customScalarAdapters, value.commonArtworkEpisodic)
        }
        if (value.standardMobileAppIcon is Optional.Present) {
            writer.name("pinotStandardMobileAppIcon")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardMobileAppIconAdapter))).toJson(writer, customScalarAdapters, value.standardMobileAppIcon)
        }
        if (value.standardCloudAppIcon is Optional.Present) {
            writer.name("pinotStandardCloudAppIcon")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardCloudAppIconAdapter))).toJson(writer, customScalarAdapters, value.standardCloudAppIcon)
        }
        if (value.postPlayStandardTile is Optional.Present) {
            writer.name("pinotPostPlayStandardTile")
            Adapters._present(Adapters._nullable(Adapters._obj(PostPlayStandardTileAdapter))).toJson(writer, customScalarAdapters, value.postPlayStandardTile)
        }
        if (value.postPlayStandardTitleArt is Optional.Present) {
            writer.name("pinotPostPlayStandardTitleArt")
            Adapters._present(Adapters._nullable(Adapters._obj(PostPlayStandardTitleArtAdapter))).toJson(writer, customScalarAdapters, value.postPlayStandardTitleArt)
        }
        if (value.postPlayActionTitleArt is Optional.Present) {
            writer.name("pinotPostPlayActionTitleArt")
            Adapters._present(Adapters._nullable(Adapters._obj(PostPlayActionTitleArtAdapter))).toJson(writer, customScalarAdapters, value.postPlayActionTitleArt)
        }
        if (value.postPlayCountdownTile is Optional.Present) {
            writer.name("pinotPostPlayCountdownTile")
            Adapters._present(Adapters._nullable(Adapters._obj(PostPlayCountdownTileAdapter))).toJson(writer, customScalarAdapters, value.postPlayCountdownTile)
        }
        if (value.postPlayPreviewTile is Optional.Present) {
            writer.name("pinotPostPlayPreviewTile")
            Adapters._present(Adapters._nullable(Adapters._obj(PostPlayPreviewTileAdapter))).toJson(writer, customScalarAdapters, value.postPlayPreviewTile)
        }
        if (value.postPlayStandardTeaser is Optional.Present) {
            writer.name("pinotPostPlayStandardTeaser")
            Adapters._present(Adapters._nullable(Adapters._obj(PostPlayStandardTeaserAdapter))).toJson(writer, customScalarAdapters, value.postPlayStandardTeaser)
        }
        if (value.ab74220PostPlayLogo is Optional.Present) {
            // The key "ab74220_pinotPostPlayLogo" starts with a lowercase "ab" prefix followed by
            // an underscore. The property name drops the underscore and the "pinot" part. The same
            // pattern holds for the other abNNNNN fields below.
            writer.name("ab74220_pinotPostPlayLogo")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74220PostPlayLogoAdapter))).toJson(writer, customScalarAdapters, value.ab74220PostPlayLogo)
        }
        if (value.ab74606PostPlayEnhancedDifferentiationPreviewTile is Optional.Present) {
            writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74606PostPlayEnhancedDifferentiationPreviewTileAdapter))).toJson(writer, customScalarAdapters, value.ab74606PostPlayEnhancedDifferentiationPreviewTile)
        }
        if (value.ab67034VerticalClipCard is Optional.Present) {
            // The "ab67034_" and "ab74427_" keys both write a VerticalClipCard and a
            // VerticalClipTile. These are distinct keys with distinct adapters, and a value set on
            // one prefix is never copied to the other.
            writer.name("ab67034_pinotVerticalClipCard")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab67034VerticalClipCardAdapter))).toJson(writer, customScalarAdapters, value.ab67034VerticalClipCard)
        }
        if (value.ab67034VerticalClipTile is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipTile")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab67034VerticalClipTileAdapter))).toJson(writer, customScalarAdapters, value.ab67034VerticalClipTile)
        }
        if (value.ab74427VerticalClipCard is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipCard")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74427VerticalClipCardAdapter))).toJson(writer, customScalarAdapters, value.ab74427VerticalClipCard)
        }
        if (value.ab74427VerticalClipTile is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipTile")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74427VerticalClipTileAdapter))).toJson(writer, customScalarAdapters, value.ab74427VerticalClipTile)
        }
        if (value.ab74427VerticalClipModuleTile is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipModuleTile")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74427VerticalClipModuleTileAdapter))).toJson(writer, customScalarAdapters, value.ab74427VerticalClipModuleTile)
        }
        if (value.ab74427VerticalClipSingleModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipSingleModule")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74427VerticalClipSingleModuleAdapter))).toJson(writer, customScalarAdapters, value.ab74427VerticalClipSingleModule)
        }
        if (value.smallGameUpdateWithAppIcon is Optional.Present) {
            writer.name("pinotSmallGameUpdateWithAppIcon")
            Adapters._present(Adapters._nullable(Adapters._obj(SmallGameUpdateWithAppIconAdapter))).toJson(writer, customScalarAdapters, value.smallGameUpdateWithAppIcon)
        }
        if (value.ab70657StandardSpotlight is Optional.Present) {
            // This key starts with an uppercase "AB70657_", unlike the lowercase "ab" keys
            // elsewhere. GraphQL field names are case-sensitive, so the casing has to be kept
            // exactly as written.
            writer.name("AB70657_pinotStandardSpotlight")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab70657StandardSpotlightAdapter))).toJson(writer, customScalarAdapters, value.ab70657StandardSpotlight)
        }
        if (value.characterAppIconWithTrailer is Optional.Present) {
            writer.name("pinotCharacterAppIconWithTrailer")
            Adapters._present(Adapters._nullable(Adapters._obj(CharacterAppIconWithTrailerAdapter))).toJson(writer, customScalarAdapters, value.characterAppIconWithTrailer)
        }
        if (value.standardChannel is Optional.Present) {
            writer.name("pinotStandardChannel")
            Adapters._present(Adapters._nullable(Adapters._obj(StandardChannelAdapter))).toJson(writer, customScalarAdapters, value.standardChannel)
        }
        if (value.channelBoxshot is Optional.Present) {
            writer.name("pinotChannelBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(ChannelBoxshotAdapter))).toJson(writer, customScalarAdapters, value.channelBoxshot)
        }
        if (value.ab73761ShortSynopsisBoxshot is Optional.Present) {
            writer.name("ab73761_pinotShortSynopsisBoxshot")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab73761ShortSynopsisBoxshotAdapter))).toJson(writer, customScalarAdapters, value.ab73761ShortSynopsisBoxshot)
        }
        if (value.ab74214EpisodicRollingRelease is Optional.Present) {
            writer.name("ab74214_pinotEpisodicRollingRelease")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74214EpisodicRollingReleaseAdapter))).toJson(writer, customScalarAdapters, value.ab74214EpisodicRollingRelease)
        }
        if (value.ab74215EpisodicThematic is Optional.Present) {
            writer.name("ab74215_pinotEpisodicThematic")
            Adapters._present(Adapters._nullable(Adapters._obj(Ab74215EpisodicThematicAdapter))).toJson(writer, customScalarAdapters, value.ab74215EpisodicThematic)
        }
        if (value.episodicPodcast is Optional.Present) {
            writer.name("pinotEpisodicPodcast")
            Adapters._present(Adapters._nullable(Adapters._obj(EpisodicPodcastAdapter))).toJson(writer, customScalarAdapters, value.episodicPodcast)
        }
        if (value.multiTitleBillboard is Optional.Present) {
            // The wire name is "ab_pinotMultiTitleBillboard", with no number after "ab". The
            // property multiTitleBillboard has no prefix at all.
            writer.name("ab_pinotMultiTitleBillboard")
            Adapters._present(Adapters._nullable(Adapters._obj(MultiTitleBillboardAdapter))).toJson(writer, customScalarAdapters, value.multiTitleBillboard)
        }
    }
}
