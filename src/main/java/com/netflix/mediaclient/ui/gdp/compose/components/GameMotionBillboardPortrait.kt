/*
 * Draws a portrait billboard for a game: a square background image with a dark gradient toward its
 * bottom, a play icon button in the top-right corner, and a centered column laid over the image's
 * lower edge. The column holds box art, the title, an optional subtitle and a row with metadata
 * and rating. A ConstraintLayout places the three parts: the button and background hang from the
 * parent's top, and the column's bottom is tied to the background's bottom so the two overlap. The
 * rating icon is resolved once per advisory value and reused on later recompositions.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.a.RemoteImage as NetflixMedia
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * Nullable texts hide their parts when null. The subtitle is also hidden when blank. A null
 * ratingDescription hides the rating icon as well as the rating text.
 */
@Composable
fun GameMotionBillboardPortrait(
    backgroundUrl: String,
    boxArtUrl: String,
    title: String,
    subtitle: String?,
    metadata: String?,
    isPlayable: Boolean,
    advisory: ContentAdvisory,
    ratingDescription: String?,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // One reference is made for each constrained child. The box art, texts and rating sit
        // inside the column and so need no reference of their own.
        val (cta, background, nonBlurContent) = createRefs()

        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onPlayClick,
            HawkinsIcon.Play,
            null,
            Modifier
                .constrainAs(cta) {
                    // Pinning top and end keeps the button in the top-right corner, over the
                    // background image.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        )

        // zIndex(-1f) draws this image beneath the button and column, even though it is declared
        // after the button.
        NetflixMedia(
            url = backgroundUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(background) {
                    // Only the top is constrained. fillMaxWidth with aspectRatio(1f) makes the
                    // height equal the width, so a 360dp-wide layout gives a 360dp-tall image.
                    top.linkTo(parent.top)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // The top half stays untouched, because the gradient is transparent up to 0.5.
                    // From the midpoint it darkens to solid black at the bottom edge, giving the
                    // overlaid text a dark backdrop. drawWithCache rebuilds the brush only when
                    // its cache is invalidated, not on every draw.
                    val brush = Brush.verticalGradient(
                        .5f to Color.Transparent,
                        1f to Color.Black
                    )
                    onDrawWithContent {
                        // The content is drawn before the rectangle so the gradient lies on top of
                        // the image. In the reverse order the image would cover the gradient.
                        drawContent()
                        drawRect(brush = brush)
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        Column(
            Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(nonBlurContent) {
                    // Aligning the column's bottom with the background's bottom makes the column
                    // rise over the darkened lower part of the image. The padding is applied
                    // before constrainAs, so it insets the content from that edge.
                    bottom.linkTo(background.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The box art is a fixed 96dp square with 16dp corners. The empty placeholder leaves
            // the area blank until the image loads.
            NetflixMedia(
                url = boxArtUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = {},
                contentScale = ContentScale.Crop
            )

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            HawkinsText(
                title,
                foreground = Token.Color.Foreground,
                typography = Token.Typography.TitleHeavy,
                align = TextAlign.Center
            )

            // isNullOrBlank also skips empty or whitespace-only subtitles, not only null.
            if (!subtitle.isNullOrBlank()) {
                HawkinsText(
                    subtitle,
                    foreground = Token.Color.Foreground,
                    typography = Token.Typography.BodyStandard,
                    align = TextAlign.Center
                )
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Only null is checked here, so an empty metadata string still renders, along with
                // its 12dp gap.
                if (metadata != null) {
                    HawkinsText(
                        metadata,
                        foreground = Token.Color.ForegroundSubtle,
                        typography = Token.Typography.Legal
                    )

                    Spacer(Modifier.size(12.dp))
                }

                // The context is read outside remember because a remember calculation block cannot
                // read composition locals.
                val context = LocalContext.current
                // Keyed on advisory, the icon lookup runs again only when the advisory is not
                // equal to the previous one. A null result means no icon is drawn.
                val icon = remember(advisory) {
                    ContentAdvisoryProvider.getProvider(advisory.advisoryBoard)
                        .getRatingIconResource(context, advisory, true)
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When ratingDescription is present but the icon is null, the text is shown on
                    // its own.
                    if (ratingDescription != null) {
                        if (icon != null) {
                            Image(
                                painter = painterResource(icon),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }

                        HawkinsText(
                            ratingDescription,
                            foreground = Token.Color.Foreground,
                            typography = Token.Typography.Caption,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )

                        // This spacer has zero width inside a Row, so it adds no gap. It only
                        // makes the inner row at least 16dp tall.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
