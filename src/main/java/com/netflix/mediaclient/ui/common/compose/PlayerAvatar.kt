/*
 * Small drawing pieces for player identity: a lettered circular avatar in two fixed sizes, a dot
 * and a ring drawn on a Canvas, and a handle row with a user icon. The avatar's size comes from
 * PlayerAvatarSize through the miniAvatar and bigAvatar modifiers, 40 dp and 80 dp.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

enum class PlayerAvatarSize { Mini, Big }

fun Modifier.miniAvatar(): Modifier = size(40.dp)

fun Modifier.bigAvatar(): Modifier = size(80.dp)

/**
 * A player's avatar: a circle with the first letter of [name]. The subtitle, when given, is part
 * of what a screen reader announces.
 */
@Composable
fun PlayerAvatar(
    name: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
    // Any size other than Big, which is Mini, gets 40 dp.
    val sized = if (size == PlayerAvatarSize.Big) modifier.bigAvatar() else modifier.miniAvatar()
    // Clipping before background keeps the fill circular; the description joins only the non-null
    // parts, so name "Ana" with subtitle "Host" reads "Ana, Host", and with no subtitle just
    // "Ana".
    Box(
        sized.clip(CircleShape)
            .background(AvatarColor)
            .semantics { contentDescription = listOfNotNull(name, subtitle).joinToString(", ") },
        contentAlignment = Alignment.Center,
    ) {
        // An empty name shows no letter; uppercase() here does not depend on the device locale.
        HawkinsText(text = name.take(1).uppercase())
    }
}

private val AvatarColor = Color(0xFF5B5B5B)

/**
 * A filled dot, moved sideways by [horizontalAdjustment] and down by [verticalAdjustment] pixels.
 */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, horizontalAdjustment: Float = 0f, verticalAdjustment: Float = 0f) {
    Canvas(modifier) {
        // The radius keeps its default, half the smaller side, and both adjustments are in pixels.
        drawCircle(color, center = Offset(center.x + horizontalAdjustment, center.y + verticalAdjustment))
    }
}

/**
 * A circle outline of width [strokeSize].
 */
@Composable
fun Ring(color: Color, strokeSize: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val width = strokeSize.toPx()
        // The stroke straddles the path, so the radius is shrunk by half the stroke: a 40 px
        // canvas with a 4 px stroke gets radius 18 and an outer edge at 20.
        drawCircle(color, radius = (size.minDimension - width) / 2, style = Stroke(width))
    }
}

/**
 * A player's handle after the user icon.
 */
@Composable
fun HandleWithIcon(handle: String, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no description; only the handle text is announced.
        HawkinsIconImage(HawkinsIcon.User, contentDescription = null, size = HawkinsIconSize.Small, colorSet = Token.Color.Foreground)
        HawkinsText(text = handle)
    }
}
