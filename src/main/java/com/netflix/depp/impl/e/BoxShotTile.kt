/*
 * Draws a clickable poster tile from a remote image, and a shimmering placeholder box with the
 * same footprint. Both take their width from posterWidth(), use a 0.75 width-to-height ratio and
 * clip to 6 dp rounded corners.
 */
package com.netflix.depp.impl.e

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.a.RemoteImage as NetworkImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun BoxShotTile(
    title: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // aspectRatio 0.75 makes the height width / 0.75, so a 120 dp width gives a 160 dp height;
    // Crop fills that box and trims the image's overflow. Since clip comes before clickable in the
    // chain, the click indication is also bounded by the rounded corners.
    NetworkImage(
        url = imageUrl,
        contentDescription = title,
        modifier = modifier
            .width(posterWidth())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() },
        contentScale = ContentScale.Crop
    )
}

/**
 * The 1 dp border uses the same rounded shape as the clip, so its outline follows the corners, and
 * the shimmer brush is applied after it in the modifier chain.
 */
@Composable
fun BoxShotPlaceholder(modifier: Modifier = Modifier) {
    // Uses the same width, ratio and 6 dp corners as BoxShotTile, so swapping it for a card keeps
    // the layout size.
    Box(
        modifier = modifier
            .width(posterWidth())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = 1.dp,
                color = Token.Color.DividerBorderLow.composeColor(),
                shape = RoundedCornerShape(6.dp)
            )
            .shimmerBrush()
    )
}
