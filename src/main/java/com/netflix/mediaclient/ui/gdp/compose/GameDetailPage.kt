/*
 * Compose screens for a game's detail page: a loading spinner, an error message and the full page,
 * each drawn inside GdpSurface so they share the theme, image repository and black backdrop. The
 * full page takes every value and callback as a parameter and keeps no state beyond its scroll
 * position. It picks a landscape or portrait billboard from the current configuration, then lays
 * out screenshots, similar games and more details in one vertical scroll. Screenshots and similar
 * games draw nothing when their lists are empty, while more details always shows its header.
 */
package com.netflix.mediaclient.ui.gdp.compose

import android.content.res.Configuration
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.netflix.a.GlideImageRepository
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.a.LocalImageRepository
import com.netflix.a.RemoteImage
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.R
import com.netflix.ui.theme.AppTheme

/** Shown while the game's details load. */
@Composable
fun GameDetailLoadingPage() {
    // Spinner fixed at 48 dp, centred through GdpSurface's BoxScope.
    GdpSurface {
        HawkinsCircularProgress(Modifier.align(Alignment.Center).size(48.dp))
    }
}

/** Shown when the game's details could not be loaded. */
@Composable
fun GameDetailErrorPage() {
    // Text centred in the box and within its lines, kept 24 dp from the edges.
    GdpSurface {
        HawkinsText(
            stringResource(R.string.gdp_error),
            Modifier.align(Alignment.Center).padding(24.dp),
            align = TextAlign.Center
        )
    }
}

/**
 * The game detail page: the game's billboard (laid out for the screen's orientation) with its
 * play/get and share actions, its synopsis and modes, screenshots (shaped by the game's own
 * orientation), similar games and more details. The landscape billboard's back button calls
 * [navigateBack].
 */
@Composable
fun GameDetailPage(
    portraitBillboardImageUrl: String,
    landscapeBillboardImageUrl: String,
    appIconImageUrl: String,
    gameName: String,
    subGameName: String?,
    gameGenre: String?,
    canPlayGame: Boolean,
    onPlayGameClick: () -> Unit,
    onShareClick: () -> Unit,
    gameDescription: String,
    supplementalMessage: String,
    gameModes: List<String>?,
    gameOrientation: GameOrientation,
    screenshotUrls: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    moreDetails: MoreGameDetailsData,
    navigateBack: () -> Unit,
) {
    GdpSurface {
        // One vertical scroll holds every section, 8 dp apart; the LazyRows below scroll
        // horizontally inside it.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Orientation is read from LocalConfiguration, so rotating recomposes into the other
            // billboard; the landscape one takes synopsis, description and modes itself, so the
            // portrait-only sections are not repeated.
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The landscape billboard's top button is its back button.
                GameMotionBillboardLandscape(
                    landscapeBillboardImageUrl, appIconImageUrl, gameName, subGameName, gameGenre,
                    canPlayGame, advisory, certificationDescription,
                    onPlayClick = navigateBack,
                    onInfoClick = onPlayGameClick,
                    onMoreClick = onShareClick,
                    synopsis = gameDescription,
                    description = supplementalMessage,
                    modes = gameModes.orEmpty(),
                )
            } else {
                // The portrait billboard gets onPlayGameClick; the action row, synopsis and modes
                // follow as separate sections.
                GameMotionBillboardPortrait(
                    portraitBillboardImageUrl, appIconImageUrl, gameName, subGameName, gameGenre,
                    canPlayGame, advisory, certificationDescription, onPlayGameClick,
                )
                CallToActions(canPlayGame, onPlayGameClick, onShareClick, Modifier.fillMaxWidth())
                Synopsis(supplementalMessage, gameDescription)
                // Null modes become an empty list, as in the landscape branch.
                Modes(gameModes.orEmpty())
            }
            // These sections follow either billboard.
            Screenshots(screenshotUrls, gameOrientation)
            SimilarGames(similarGames, onSimilarGameClick)
            MoreDetails(moreDetails)
        }
    }
}

@Composable
private fun GdpSurface(content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    AppTheme {
        // An image repository provided higher up is kept; otherwise a GlideImageRepository is
        // remembered for this composition, so recomposition does not build a new one.
        CompositionLocalProvider(LocalImageRepository provides (LocalImageRepository.current ?: LocalContext.current.let { remember { GlideImageRepository(it) } })) {
            // The content runs in BoxScope so callers can align children within the full-size
            // black box.
            Box(Modifier.fillMaxSize().background(Color.Black), content = content)
        }
    }
}

@Composable
private fun Screenshots(urls: List<String>, orientation: GameOrientation) {
    // With no screenshots there is no row and no extra spacing in the column.
    if (urls.isEmpty()) return
    // Ratio is width over height: at 180 dp tall, a portrait shot is 101.25 dp wide and a
    // landscape one 320 dp.
    val ratio = if (orientation == GameOrientation.PORTRAIT) 9f / 16f else 16f / 9f
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each image is cropped to fill its rounded tile and has no content description.
        items(urls) { url ->
            RemoteImage(
                url,
                null,
                Modifier.height(180.dp).aspectRatio(ratio).clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun SimilarGames(games: List<SimilarGame>, onClick: (SimilarGame) -> Unit) {
    // With no similar games even the header is skipped.
    if (games.isEmpty()) return
    HawkinsText(stringResource(R.string.gdp_similar_games), typography = Token.Typography.SubheaderStandardHeavy)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each tile is 96 dp wide and clickable as a whole, passing its own game to onClick.
        items(games) { game ->
            Column(Modifier.width(96.dp).clickable { onClick(game) }) {
                RemoteImage(
                    game.iconURL,
                    game.name,
                    Modifier.size(96.dp).clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
                // Names longer than two lines are cut.
                HawkinsText(game.name, typography = Token.Typography.Caption, maxLines = 2)
            }
        }
    }
}

@Composable
private fun MoreDetails(details: MoreGameDetailsData) {
    // The header is shown even when every line below is dropped.
    HawkinsText(stringResource(R.string.gdp_more_details), typography = Token.Typography.SubheaderStandardHeavy)
    // Each entry becomes null when its data is absent or blank, and listOfNotNull drops it:
    // ratingSystem "R" with i18nRating "12" gives "R 12", both null give "" and no line; the
    // players line needs maxPlayers and also formats minPlayers.
    val lines = listOfNotNull(
        listOfNotNull(details.ratingSystem, details.i18nRating).joinToString(" ").ifBlank { null },
        details.additionalValues.joinToString(", ").ifBlank { null },
        details.maxPlayers?.let { stringResource(R.string.gdp_players, details.minPlayers, it) },
        details.languages?.joinToString(", ")?.ifBlank { null }?.let { stringResource(R.string.gdp_languages, it) },
        details.developerName?.let { stringResource(R.string.gdp_developer, it) },
        details.releaseYear?.let { stringResource(R.string.gdp_release_year, it) },
        details.fileSizeInMb?.let { stringResource(R.string.gdp_file_size, it) },
        details.compatibility?.let { stringResource(R.string.gdp_compatibility, it) },
    )
    // Lines keep the order built above, each in subtle small body text.
    lines.forEach {
        HawkinsText(it, foreground = Token.Color.ForegroundSubtle, typography = Token.Typography.BodySmall)
    }
}
