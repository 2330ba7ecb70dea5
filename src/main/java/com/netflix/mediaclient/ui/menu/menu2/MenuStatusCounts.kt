/*
 * Shows a number as a small filled badge. With a single digit it stays at least 20dp square, so
 * the CircleShape draws a circle; more digits make it wider and it becomes a pill.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor

/**
 * The badge beside a menu entry that tells how many items wait for the player (friend invites).
 */
@Composable
fun MenuStatusCounts(count: Int, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the brand colour also covers the 6dp side
    // padding around the text.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
            .background(Token.Color.ButtonSurfaceBrand.composeColor(), CircleShape)
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The number is printed as given. It is not capped, and a negative value shows with its
        // minus sign.
        HawkinsText(text = count.toString(), typography = Token.Typography.Legal)
    }
}
