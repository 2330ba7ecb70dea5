/*
 * Wraps an EntryModel's content in vertical spacing, a rounded background and a tap action that
 * sends an EntryClicked event with the model's id to the given UiEventHandler.
 */
package com.netflix.games.social.ui.components.entry.clickable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.entry.EntryContent
import com.netflix.games.social.ui.events.entry.diff.EntryClicked
import com.netflix.games.social.ui.models.EntryModel
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff.ColorToken
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

// Shows the entry on a rounded background and reports taps to the handler.
@Composable
fun EntryModel.ClickableEntry(
    handler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // Order matters here: the caller's modifier and the 4dp padding sit outside the shape, so the
    // gap stays transparent and untappable, and clip comes before background and clickable so the
    // fill and the tap ripple get rounded 8dp corners.
    EntryContent(
        model = this,
        modifier = modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = resolveColor(ColorToken.Background))
            .clickable(onClick = { handler.onUiEvent(EntryClicked(id)) })
    )
}
