/*
 * Renders one game tile: a square, cropped artwork image with a rounded border, then a title that
 * folds in an optional subtitle, then an optional genre line, all inside a fixed-width clickable
 * container. GameCard positions these pieces with ConstraintLayout. GameCardPlaceholder draws the
 * same square and a text-sized block with the shimmerBrush modifier. Both take their width from
 * gameCardWidth, so a placeholder and the card that replaces it are the same width. The shapes
 * declared at the top are shared by both composables.
 */
package com.netflix.depp.impl.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.netflix.hawkins.consumer.component.text.HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.a.RemoteImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Clips the artwork and draws its border, so the border follows the same 16dp corners as the clip.
 */
private val cardShape = RoundedCornerShape(16.dp)
/**
 * Clips the whole card. The bottom corners are 6dp, smaller than the 16dp top corners.
 */
private val imageShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomEnd = 6.dp,
    bottomStart = 6.dp,
)
/**
 * Used only by the placeholder's text block.
 */
private val genreShape = RoundedCornerShape(6.dp)

/**
 * Returns the title alone when subtitle is null. Otherwise it fills the string resource with title
 * first and subtitle second. An empty subtitle still takes the resource branch. It is composable
 * because stringResource reads resources during composition.
 */
@Composable
private fun formatGameTitle(
    subtitle: String?,
    title: String,
): String = when (subtitle) {
    null -> title
    else ->
        stringResource(
            id = com.netflix.nfgsdk.R.string.game_title_with_sub_game,
            title,
            subtitle,
        )
}

@Composable
fun GameCard(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    genre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The width is fixed on the container; aspectRatio(1f) on the image then makes the artwork as
    // tall as it is wide.
    val imageCardWidth = gameCardWidth()
    ConstraintLayout(
        modifier =
        modifier
            .clip(imageShape)
            .width(imageCardWidth)
            .clickable { onClick() },
    ) {
        // The genreText reference is always created, even when genre is null and nothing is
        // constrained to it.
        val (image, spacerText, titleText, genreText) = createRefs()
        // A null contentDescription leaves the artwork out of accessibility. The placeholder
        // lambda fills the image area until the image is shown.
        RemoteImage(
            url = imageUrl,
            contentDescription = null,
            modifier =
            Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.aspectRatio(1f)
                .clip(cardShape)
                .border(
                    width = 1.dp,
                    color =
                    colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                    shape = cardShape,
                ).withTestTag("game_card_image"),
            placeholder = { Box(Modifier.fillMaxSize().shimmerBrush()) },
            contentScale = ContentScale.Crop,
        )

        // Empty text that reserves space below the image.
        HawkinsText(
            text = "",
            minLines = 3,
            maxLines = 3,
            typography = Token.Typography.BodySmallHeavy,
            modifier =
            Modifier
                .constrainAs(spacerText) {
                    // The spacer shares the title's anchor, image bottom plus 5dp, and always
                    // takes three lines, so the card keeps that height even when the title needs
                    // only one line.
                    top.linkTo(image.bottom, margin = 5.dp)
                    start.linkTo(parent.start)
                },
        )
        val gameTitle = formatGameTitle(subtitle, title)

        HawkinsText(
            text = gameTitle,
            modifier =
            Modifier
                .constrainAs(titleText) {
                    top.linkTo(image.bottom, margin = 5.dp)
                    // Linking both edges with bias 0f keeps the title against the start edge while
                    // it is bounded by the parent's width.
                    linkTo(start = parent.start, end = parent.end, bias = 0f)
                }.withTestTag("game_card_title"),
            typography = Token.Typography.BodySmallHeavy,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        // With a null genre no third text is drawn. The spacer alone then sets the height below
        // the title.
        genre?.let {
            HawkinsColoredText(
                text = it,
                color = Token.Color.ForegroundDim.composeColor(),
                typography = Token.Typography.Caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier =
                Modifier
                    .constrainAs(genreText) {
                        linkTo(start = parent.start, end = parent.end, bias = 0f)
                        // Chaining from the title's bottom to the parent's bottom with bias 0f
                        // places the genre 2dp under the title, at the top of the remaining space.
                        linkTo(
                            top = titleText.bottom,
                            bottom = parent.bottom,
                            topMargin = 2.dp,
                            bias = 0f,
                        )
                    }.withTestTag("game_card_genre"),
            )
        }
    }
}

@Composable
fun GameCardPlaceholder(modifier: Modifier = Modifier) {
    Box {
        val imageCardWidth = gameCardWidth()
        Column(
            horizontalAlignment = Alignment.Start,
            modifier =
            modifier
                .clip(imageShape)
                .width(imageCardWidth),
        ) {
            // Stands in for the artwork: it is square at the card width and uses a token border
            // colour instead of the color resource.
            Box(
                modifier =
                Modifier
                    .aspectRatio(1f)
                    .clip(cardShape)
                    .border(
                        width = 1.dp,
                        color = Token.Color.DividerBorderLow.composeColor(),
                        shape = cardShape,
                    ).withTestTag("game_card_image")
                    .shimmerBrush(),
            )
            Box(
                modifier =
                Modifier
                    .padding(top = 5.dp)
                    .clip(genreShape)
                    .border(
                        width = 1.dp,
                        color = Token.Color.DividerBorderLow.composeColor(),
                        shape = genreShape,
                    ).shimmerBrush(),
            ) {
                // The text holds three lines but maxLines is 2, so the shimmer block is as tall as
                // a two-line title.
                HawkinsText(
                    text = "\n\n",
                    minLines = 1,
                    maxLines = 2,
                    typography = Token.Typography.BodySmallHeavy,
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                )
            }
        }
    }
}
