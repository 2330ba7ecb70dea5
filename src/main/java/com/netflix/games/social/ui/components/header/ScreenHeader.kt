/*
 * Lays out a social screen's top row: a tertiary back icon button followed by a one-line heading.
 * Both are centred vertically inside 12dp side padding and 8dp top and bottom padding. The header
 * keeps no state, and the button only forwards the back event, so whoever supplies the handler
 * decides what going back does.
 */
package com.netflix.games.social.ui.components.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * The top row of a social screen: a back button, which sends [BaseUiEvent.NavigationBack] to
 * [onUiEvent], and the screen's [title].
 */
@Composable
fun ScreenHeader(
    title: String,
    onUiEvent: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth with a Start arrangement pins the button to the leading edge and leaves the
    // rest of the width for the title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The mirrored chevron points back.
        HawkinsIconButton(
            buttonType = HawkinsButtonType.Tertiary,
            onClick = { onUiEvent.onUiEvent(BaseUiEvent.NavigationBack) },
            icon = HawkinsIcon.ChevronRightAutomirrored,
            contentDescription = stringResource(R.string.back_arrow_content_description),
            modifier = Modifier.graphicsLayer(scaleX = -1f),
        )
        // weight(1f) gives the title all the width left after the button, so a long title is cut
        // at one line instead of pushing the button away; heading() marks it as a heading for
        // accessibility services.
        HawkinsText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
                .semantics { heading() },
            typography = Token.Typography.HeaderStandard,
            maxLines = 1,
        )
    }
}
