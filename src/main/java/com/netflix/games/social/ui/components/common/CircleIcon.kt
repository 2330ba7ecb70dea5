/*
 * Draws a Hawkins icon centered inside a 24 dp circle filled with the highlight surface color.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.color.composeColor

@Composable
internal fun CircleIcon(icon: HawkinsIcon, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, ahead of the fixed size and circular
    // background.
    Box(
        modifier =
            modifier
                .size(24.dp)
                .background(
                    color = ColorTokens.Color.SurfaceHighlight.composeColor(),
                    shape = CircleShape,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is drawn at the Small size and centered by the Box's contentAlignment.
        HawkinsIconImage(
            icon,
            null,
            size = HawkinsIconSize.Small,
        )
    }
}
