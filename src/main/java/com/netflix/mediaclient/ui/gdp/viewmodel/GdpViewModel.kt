/*
 * Loads one game's detail page and exposes it as an Async state. fetchGame publishes Loading, asks
 * the repo for the game's query result in viewModelScope, maps it through mapPinotToGdpData into
 * GameDetailPageData, and then publishes Success or Fail. The mapping reads the game's summary,
 * billboard, artwork, details and installation info. It builds the content advisory twice from the
 * same summary and stamps the result with this view model's sharedUUID and sharedMetadataUUID.
 * Most missing texts and URLs become empty strings, and missing lists become empty lists.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory.ContentAdvisory as ContentAdvisoryData
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation as ScreenOrientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val repo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?
) : ViewModel() {

    companion object {

        /**
         * Fills only the description, icons, board, certification, board name, rating and maturity
         * description from the advisory fragment; every other slot gets null or 0.0f. When the
         * fragment is null, every field taken from it is null and the icon list is empty.
         */
        private fun toContentAdvisory(summary: GameSummary): ContentAdvisory {
            val contentAdvisory = summary.gameContentAdvisory.contentAdvisory
            val advisoryBoard = getAdvisoryBoard(contentAdvisory)

            return ContentAdvisory(
                contentAdvisory?.shortDescription,
                null,
                null,
                null,
                contentAdvisory?.reasons?.mapNotNull { icon ->
                    val value = icon?.text ?: ""
                    // The reason's iconId is turned into a string and passed in the icon's url
                    // slot. The lambda never returns null, so mapNotNull keeps every reason, and a
                    // null reason still gives an icon with two empty strings.
                    val url = icon?.iconId?.toString() ?: ""
                    ContentAdvisoryIcon(value, url)
                }?.toList() ?: emptyList(),
                null,
                advisoryBoard,
                contentAdvisory?.certificationValue,
                contentAdvisory?.boardName,
                null,
                contentAdvisory?.i18nRating,
                contentAdvisory?.maturityDescription,
                null,
                0.0f,
                0.0f,
                null,
                null
            )
        }

        /**
         * Returns null without calling AdvisoryBoard.getAdvisoryBoard when there is no board name.
         */
        private fun getAdvisoryBoard(contentAdvisory: ContentAdvisoryData?): AdvisoryBoard? {
            val advisoryBoardName = contentAdvisory?.boardName
            return advisoryBoardName?.let { AdvisoryBoard.getAdvisoryBoard(it) }
        }

        /**
         * Uses the view model only for its two UUIDs and as the receiver scope that
         * getAdditionalValues needs.
         */
        internal fun mapPinotToGdpData(model: GdpViewModel, game: PinotGameDetailPageQuery.Game): GameDetailPageData {
            val advisory = toContentAdvisory(game.onGame.gameSummary)
            val ratingShortDescription = advisory.ratingShortDescription
            val primaryArtworkUrl = game.onGame.gameBillboard.heroImageAsset?.url ?: ""
            val secondaryArtworkUrl = game.onGame.gameBillboard.landscapeHeroImageAsset?.url ?: ""
            val artworkUrl = game.onGame.gameArtwork.artwork?.url ?: ""
            val gameName = game.onGame.gameSummary.title ?: ""
            val tagline = game.onGame.gameDetails.taglineMessage?.tagline ?: ""

            // Screenshots are taken from the list that matches the game's orientation
            val screenshots = when (game.onGame.gameDetails.orientation) {
                ScreenOrientation.PORTRAIT ->
                    game.onGame.gameDetails.verticalArtworks?.mapNotNull { it.url } ?: emptyList()
                ScreenOrientation.LANDSCAPE ->
                    game.onGame.gameDetails.horizontalArtworks?.mapNotNull { it.url } ?: emptyList()
                else -> emptyList()
            }

            // A similar game with no id gets -1. Its icon URL and image both come from the same
            // artwork URL, and every entry carries this page's sharedMetadataUUID.
            val similarGames = game.onGame.gameDetails.similarGames?.map { nextGame ->
                SimilarGame(
                    id = nextGame.gameSummary.gameId ?: -1,
                    catalogId = nextGame.gameSummary.unifiedEntityId,
                    iconURL = nextGame.gameArtwork.artwork?.url ?: "",
                    image = nextGame.gameArtwork.artwork?.url.orEmpty(),
                    name = nextGame.gameSummary.title ?: "",
                    sharedMetadataUUID = model.sharedMetadataUUID
                )
            } ?: emptyList()

            val languages = game.onGame.gameDetails.supportedLanguages
            val detailsAdvisory = toContentAdvisory(game.onGame.gameSummary)
            val ratingSystem = game.onGame.gameSummary.gameContentAdvisory.contentAdvisory?.boardName
            // with(model) is required because getAdditionalValues is a member extension declared
            // inside GdpViewModel.
            val additionalValues = with(model) { detailsAdvisory.getAdditionalValues() }
            val i18nRating = detailsAdvisory.i18nRating
            val detailsRatingShortDescription = detailsAdvisory.ratingShortDescription
            val iconUrl = game.onGame.gameArtwork.artwork?.url
            val playModes = game.onGame.gameDetails.features?.modes
            val maxPlayers = game.onGame.gameDetails.features?.maximumPlayers
            // Defaults to 1 when the features or the minimum player count are missing.
            val minPlayers = game.onGame.gameDetails.features?.minimumPlayers?.toInt() ?: 1
            val fileSize = game.onGame.gameInstallationInfo.androidInstallation?.packageSizeInMb
            // requiresConnectivity is text, and toBooleanStrictOrNull accepts only the exact
            // values "true" and "false". So "true" gives offline support false, "false" gives
            // true, and missing or any other text, such as "TRUE", gives null.
            val offlineSupport =
                game.onGame.gameDetails.features?.requiresConnectivity.orEmpty().toBooleanStrictOrNull()?.not()
            val developerName = game.onGame.gameDetails.developer?.name
            // Takes the genre from the first tag only; it is null when there are no tags.
            val genre = game.onGame.gameSummary.tags?.firstOrNull()?.displayName
            val releaseYear = game.onGame.gameDetails.releaseYear
            val compatibility = game.onGame.gameDetails.deviceCompatibility
            val details = MoreGameDetailsData(
                iconUrl,
                ratingSystem,
                additionalValues,
                i18nRating,
                detailsAdvisory,
                detailsRatingShortDescription,
                playModes,
                maxPlayers,
                minPlayers,
                compatibility,
                fileSize,
                languages,
                offlineSupport,
                developerName,
                genre,
                releaseYear
            )

            // The !! throws when the Android installation info is missing, and fetchGame's
            // runCatching turns that into Async.Fail.
            val packageName = game.onGame.gameInstallationInfo.androidInstallation!!.packageName
            // Only PORTRAIT maps to portrait; any other value becomes LANDSCAPE. The screenshot
            // list works differently and is empty for orientations other than portrait or
            // landscape.
            val gameOrientation = if (game.onGame.gameDetails.orientation == ScreenOrientation.PORTRAIT) {
                GameOrientation.PORTRAIT
            } else {
                GameOrientation.LANDSCAPE
            }
            val description = game.onGame.gameDetails.contextualSynopsis?.text ?: ""
            val subGameName = game.onGame.gameSummary.subGameInfo.subGame?.displaySubtitle

            return GameDetailPageData(
                primaryArtworkUrl,
                secondaryArtworkUrl,
                artworkUrl,
                gameName,
                subGameName,
                tagline,
                description,
                screenshots,
                similarGames,
                advisory,
                ratingShortDescription,
                details,
                packageName,
                gameOrientation,
                model.sharedUUID,
                model.sharedMetadataUUID
            )
        }
    }

    /**
     * Stays Uninitialized until fetchGame is first called. state is the read-only view that
     * collectors observe.
     */
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        // Loading is set synchronously, before the coroutine is launched, so observers see it
        // before any result arrives. Each call launches its own coroutine.
        mutableState.value = Async.Loading()

        viewModelScope.launch {
            // runCatching catches anything thrown by either the repo fetch or the mapping, so both
            // kinds of error end as Async.Fail.
            runCatching { mapPinotToGdpData(this@GdpViewModel, repo.fetchGameDetails(gameId)) }
                .onSuccess { data -> mutableState.value = Async.Success(data) }
                .onFailure { error -> mutableState.value = Async.Fail(error) }
        }
    }

    // Icon texts when there are any, otherwise the rating description alone
    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        val iconTexts = icons?.map { icon -> icon?.text }
        // The check runs on the list before nulls are removed. For example, two icons with null
        // text give [null, null], which is not empty, so the rating description is skipped and the
        // result is an empty list.
        val values = if (!iconTexts.isNullOrEmpty()) {
            iconTexts
        } else {
            ratingDescription?.let { listOf(it) }
        }
        return values?.filterNotNull() ?: emptyList()
    }
}
