/*
 * Lays out a landscape game billboard with a darkened backdrop image on the right. On the left, a
 * details column holds box art, title text, an optional teaser, a rating badge, and then the
 * action, synopsis and mode sections. The ConstraintLayout pins the button, backdrop and details
 * column to the parent's top, so the details overlap the backdrop, and a negative z-index puts the
 * backdrop behind them. BillboardOverlayDraw paints the backdrop's overlay after the image.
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
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.a.RemoteImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * All text, URLs and callbacks come from the caller, and the only value kept across recompositions
 * is the rating icon looked up from contentAdvisory.
 */
@Composable()
fun GameMotionBillboardLandscape(
    imageUrl: String,
    boxArtUrl: String,
    title: String,
    subtitle: String?,
    teaser: String?,
    isValid: Boolean,
    contentAdvisory: ContentAdvisory,
    badgeText: String?,
    onPlayClick: () -> Unit,
    onInfoClick: () -> Unit,
    onMoreClick: () -> Unit,
    synopsis: String,
    description: String,
    modes: List<String>,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Each reference ties a child's constrainAs block to a slot, and every one links only to
        // the parent's top, so all three children start at the same height.
        val (button, backdrop, details) = createRefs()

        // Pinned to the top-start corner, the same corner as the details column, and wired to
        // onPlayClick.
        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onPlayClick,
            HawkinsIcon.X,
            null,
            Modifier.constrainAs(button) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )

        // Backdrop sits behind the details and is darkened by two multiplied brushes.
        RemoteImage(
            imageUrl,
            null,
            Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(backdrop) {
                    // Anchored top-end at 60% width while the details take 70% from the start, so
                    // in a 1000 px layout the backdrop spans 400 to 1000 and the details 0 to 700,
                    // overlapping across 400 to 700.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // Under Multiply, black darkens pixels and transparent leaves them unchanged,
                    // so the start edge, where the details overlap, gets darkest.
                    val gradient = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent))
                    // Running from transparent at the top to black at the bottom, this darkens the
                    // lower part of the image in the same way.
                    val scrim = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
                    // drawWithCache keeps these brushes until the draw size or the state it reads
                    // changes, so they are not rebuilt on every frame.
                    onDrawWithContent(BillboardOverlayDraw(gradient, scrim))
                },
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(details) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // size(96.dp) already gives a square, so aspectRatio(1f) keeps the box art at 96
                // by 96 dp before clipping it to rounded corners.
                RemoteImage(
                    boxArtUrl,
                    null,
                    Modifier
                        .size(96.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )
                // The height matches the 96 dp box art, so Arrangement.Center centres the text
                // block vertically against the image.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(96.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    HawkinsText(
                        title,
                        typography = Token.Typography.BodyStandard,
                        foreground = Token.Color.Foreground
                    )
                    // Blank subtitles are skipped as well as null ones, while the teaser below is
                    // checked only for null.
                    if (!subtitle.isNullOrBlank()) {
                        HawkinsText(
                            subtitle,
                            typography = Token.Typography.BodyStandard,
                            foreground = Token.Color.ForegroundSubtle,
                            align = TextAlign.Center
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Any non-null teaser, even an empty one, is drawn, followed by a 12 dp
                        // gap.
                        teaser?.let {
                            HawkinsText(
                                it,
                                typography = Token.Typography.Caption,
                                foreground = Token.Color.ForegroundDim
                            )
                            Spacer(Modifier.size(12.dp))
                        }
                        val context = LocalContext.current
                        // Keyed on contentAdvisory alone, so the provider lookup for its advisory
                        // board reruns only when that value changes, and a null result skips the
                        // icon image below.
                        val ratingIcon: Int? = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory, true)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The icon and badge text appear only when badgeText is non-null, and
                            // if the icon is null the text shows alone.
                            badgeText?.let {
                                if (ratingIcon != null) {
                                    Image(
                                        painterResource(ratingIcon),
                                        "",
                                        Modifier.padding(end = 4.dp)
                                    )
                                }
                                HawkinsText(
                                    it,
                                    typography = Token.Typography.BodyStandard,
                                    foreground = Token.Color.ForegroundSubtle,
                                    overflow = TextOverflow.Visible,
                                    softWrap = false
                                )
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
            // The column is already 70% of the layout width, so this takes 70% of that: in a 1000
            // px layout the actions span 490 px.
            CallToActions(isValid, onInfoClick, onMoreClick, Modifier.fillMaxWidth(0.7f))
            // Description is passed before synopsis here, the reverse of this function's parameter
            // order.
            Synopsis(description, synopsis)
            // Modes come last in the details column, below the synopsis.
            Modes(modes)
        }
    }
}
