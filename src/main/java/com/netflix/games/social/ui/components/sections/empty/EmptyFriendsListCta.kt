/*
 * Shows a friends list with no entries as a subtle, centered message above a secondary button
 * whose taps go to the caller's onCtaClick.
 */
package com.netflix.games.social.ui.components.sections.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/** What an empty friends list shows: a short message and the add friends button, [onCtaClick]. */
@Composable
fun EmptyFriendsListCta(
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag goes on the caller's modifier, so tests find this block wherever it is placed,
    // and the children are centered vertically and horizontally.
    Column(
        modifier.withTestTag("test_tag_empty_friends_list"),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        // Filling the width with centered text keeps wrapped lines centered, and the message shows
        // at most three lines.
        HawkinsText(
            text = stringResource(R.string.social_friends_screen_empty_message),
            modifier = Modifier.fillMaxWidth(),
            foreground = Token.Color.ForegroundSubtle,
            typography = Token.Typography.BodyStandard,
            align = TextAlign.Center,
            maxLines = 3
        )
        // Keeps a fixed 12 dp gap between message and button.
        Spacer(Modifier.size(12.dp))
        // The button holds no logic of its own, and each tap calls onCtaClick.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(R.string.social_friends_screen_add_friends_cta_button),
            onClick = onCtaClick,
        )
    }
}
