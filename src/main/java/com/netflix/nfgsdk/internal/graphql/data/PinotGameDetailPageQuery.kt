/*
 * Runs a GraphQL query for one game's detail page. It takes a game id and four ArtworkParams sets
 * as variables and parses the returned games list into Data, Game and OnGame, where OnGame bundles
 * the fragment types GameDetails, GameSummary, GameBillboard, GameTrailer, GameInstallationInfo
 * and ArtworkData. serializeVariables passes the constructor properties to
 * PinotGameDetailPageWriter, adapter() returns the parser from PinotGameDetailPageAdapters, and
 * rootField() takes its selections from GamesSelections.root(). Equality and hashing cover all
 * five variables, so two queries for the same game with the same artwork settings are treated as
 * the same query.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ArtworkData
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageWriter
import com.netflix.nfgsdk.internal.graphql.data.c.PinotGameDetailPageAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.GamesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams

/**
 * These properties are the operation's variables. The document passes gameId to games(gameIds:) as
 * a one-element list. imageParamsForGamesIcon feeds the GameArtwork fragment's artwork field, the
 * two billboard params feed heroImageAsset and landscapeHeroImageAsset, and the trailer still
 * params feed the artwork of the recommended trailer video.
 */
class PinotGameDetailPageQuery(
    val gameId: Int,
    val imageParamsForGamesIcon: ArtworkParams,
    val imageParamsForGamesBillboardBackground: ArtworkParams,
    val imageParamsForLandscapeGamesBillboardBackground: ArtworkParams,
    val imageParamsForGamesTrailerStillImage: ArtworkParams
) : Query<PinotGameDetailPageQuery.Data> {
    /**
     * Constant operation id reported alongside name(); it is the same for every set of variables.
     */
    override fun id(): String = "2dfe3ba4-7ea3-494e-8f52-6aa27ba5eabd"

    override fun document(): String {
        return Companion.document()
    }

    override fun name(): String {
        return "pinotGameDetailPage"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes the five variables through PinotGameDetailPageWriter; withDefaultValues is not
        // passed on, so the output does not vary with it.
        PinotGameDetailPageWriter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        return PinotGameDetailPageAdapters.DataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
        )
        // Root field named data of the schema Query type, with child selections from
        // GamesSelections.root(); these must describe the same shape that the document and the
        // adapter use.
        return builder
            .selections(GamesSelections.root())
            .build()
    }

    companion object {
        /**
         * ${'$'} yields a literal dollar sign inside the raw string, where a bare $ would start a
         * Kotlin template. The operation declares all five variables non-null, and the fragment
         * definitions follow it in the same string. Some values are fixed in the text rather than
         * passed as variables: the horizontal and vertical artwork widths of 450 and 608, the WEBP
         * and JPG formats, and the UI contexts. Changing any of them means editing this string.
         */
        fun document(): String =
            """
          query pinotGameDetailPage(${'$'}gameId: Int!, ${'$'}imageParamsForGamesIcon: ArtworkParams!, ${'$'}imageParamsForGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForLandscapeGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForGamesTrailerStillImage: ArtworkParams!) { games: games(gameIds: [${'$'}gameId]) { __typename unifiedEntityId ... on Game { __typename ...GameDetails ...GameSummary ...GameBillboard ...GameTrailer ...GameInstallationInfo ...GameArtwork } } }  fragment GameContentAdvisory on Game { contentAdvisory { certificationValue certificationRatingId boardId boardName i18nRating maturityLevel reasons { iconId text } maturityDescription shortDescription } }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment GameSummary on Game { __typename gameId unifiedEntityId title tags { displayName } ...GameContentAdvisory ...SubGameInfo }  fragment GameArtwork on Game { artwork: artwork(params: ${'$'}imageParamsForGamesIcon) { key url } }  fragment GameDetails on Game { contextualSynopsis(context: { textEvidenceUiContext: ODP } ) { text evidenceKey } orientation deviceCompatibility supportedLanguages version releaseYear taglineMessage(taglineRequest: { typedUiContext: ODP } ) { tagline } developer { name } features { modes maximumPlayers minimumPlayers requiresConnectivity hasControllerSupport } horizontalArtworks: artworks(params: { artworkType: GAME_ART_HORIZONTAL dimension: { width: 450 }  formats: [WEBP,JPG] } ) { key url } verticalArtworks: artworks(params: { artworkType: GAME_ART_VERTICAL dimension: { width: 608 }  formats: [WEBP,JPG] } ) { key url } similarGames { __typename ...GameSummary ...GameArtwork } }  fragment GameBillboard on Game { gameId promoVideo(context: { uiContext: GAME_BILLBOARD } ) { video { __typename videoId } } heroImageAsset: artwork(params: ${'$'}imageParamsForGamesBillboardBackground) { url key } landscapeHeroImageAsset: artwork(params: ${'$'}imageParamsForLandscapeGamesBillboardBackground) { url key } }  fragment GameTrailer on Game { gameId recommendedTrailer: promoVideo(context: { uiContext: BROWSE } ) { video { __typename videoId ... on Viewable { runtimeSec } artwork(params: ${'$'}imageParamsForGamesTrailerStillImage) { url key } } } }  fragment GameInstallationInfo on Game { gameId androidInstallation { minMemoryGb minSdkVersion packageSizeInMb numProcessors packageName appStoreUrl } }
            """.trimIndent()
    }

    /**
     * Two queries are equal only if all five variables are equal; the artwork comparisons rely on
     * whatever equality ArtworkParams defines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotGameDetailPageQuery) return false

        if (gameId != other.gameId) return false
        if (imageParamsForGamesIcon != other.imageParamsForGamesIcon) return false
        if (imageParamsForGamesBillboardBackground != other.imageParamsForGamesBillboardBackground) return false
        if (imageParamsForLandscapeGamesBillboardBackground != other.imageParamsForLandscapeGamesBillboardBackground) return false
        if (imageParamsForGamesTrailerStillImage != other.imageParamsForGamesTrailerStillImage) return false

        return true
    }

    /**
     * Chains the hashes with a multiplier of 31 in the same order as equals. For example, gameId 7
     * hashes to 7, so the second step gives 31 * 7 + the icon params hash = 217 + that hash.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + imageParamsForGamesIcon.hashCode()
        result = 31 * result + imageParamsForGamesBillboardBackground.hashCode()
        result = 31 * result + imageParamsForLandscapeGamesBillboardBackground.hashCode()
        result = 31 * result + imageParamsForGamesTrailerStillImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotGameDetailPageQuery(gameId=$gameId, imageParamsForGamesIcon=$imageParamsForGamesIcon, imageParamsForGamesBillboardBackground=$imageParamsForGamesBillboardBackground, imageParamsForLandscapeGamesBillboardBackground=$imageParamsForLandscapeGamesBillboardBackground, imageParamsForGamesTrailerStillImage=$imageParamsForGamesTrailerStillImage)"
    }

    /**
     * Both the games list and its entries may be null, so callers must handle a missing list as
     * well as missing games.
     */
    class Data(
        val games: List<Game?>?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (games != other.games) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, consistent with equals, where two null lists compare equal.
            return games?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(games=$games)"
        }
    }

    /**
     * __typename and unifiedEntityId come from the top-level selection on games, while onGame
     * holds the fields of the inline fragment on Game and is non-null in this type.
     */
    class Game(
        val __typename: String,
        val unifiedEntityId: String,
        val onGame: OnGame
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Game) return false

            if (__typename != other.__typename) return false
            if (unifiedEntityId != other.unifiedEntityId) return false
            if (onGame != other.onGame) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + unifiedEntityId.hashCode()
            result = 31 * result + onGame.hashCode()
            return result
        }

        override fun toString(): String {
            return "Game(__typename=$__typename, unifiedEntityId=$unifiedEntityId, onGame=$onGame)"
        }
    }

    /**
     * Each property is the parsed form of one spread fragment; gameArtwork holds the result of the
     * GameArtwork fragment and is typed as ArtworkData.
     */
    class OnGame(
        val __typename: String,
        val gameDetails: GameDetails,
        val gameSummary: GameSummary,
        val gameBillboard: GameBillboard,
        val gameTrailer: GameTrailer,
        val gameInstallationInfo: GameInstallationInfo,
        val gameArtwork: ArtworkData
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnGame) return false

            if (__typename != other.__typename) return false
            if (gameDetails != other.gameDetails) return false
            if (gameSummary != other.gameSummary) return false
            if (gameBillboard != other.gameBillboard) return false
            if (gameTrailer != other.gameTrailer) return false
            if (gameInstallationInfo != other.gameInstallationInfo) return false
            if (gameArtwork != other.gameArtwork) return false

            return true
        }

        /**
         * Mixes __typename and all six fragment hashes with the same 31 multiplier, in the same
         * order as the comparisons in equals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + gameDetails.hashCode()
            result = 31 * result + gameSummary.hashCode()
            result = 31 * result + gameBillboard.hashCode()
            result = 31 * result + gameTrailer.hashCode()
            result = 31 * result + gameInstallationInfo.hashCode()
            result = 31 * result + gameArtwork.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnGame(__typename=$__typename, gameDetails=$gameDetails, gameSummary=$gameSummary, gameBillboard=$gameBillboard, gameTrailer=$gameTrailer, gameInstallationInfo=$gameInstallationInfo, gameArtwork=$gameArtwork)"
        }
    }
}
