/*
 * Supplies the slot content for a blocked-players list: a subtitle header drawn inside a
 * BoxWithConstraintsScope and an empty-state message drawn inside a BoxScope. Each is exposed as a
 * public lambda that forwards to a private function with that scope as receiver, so a host screen
 * calls it within its own box. Two private preview lambdas render BlockedPlayersScreen with the
 * same fixed flags and no-op handlers, and differ only in their section data.
 */
package com.netflix.games.social.ui.friends

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialListMode
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.text.TextColorToken
import com.netflix.hawkins.consumer.tokens.text.TypographyToken
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentMapOf

object BlockedPlayersLambdas {
    /**
     * The receiver must be a BoxWithConstraintsScope because BlockedPlayersList aligns itself
     * within that box.
     */
    val blockedPlayersHeader: @Composable BoxWithConstraintsScope.() -> Unit = {
        BlockedPlayersList()
    }

    /**
     * The caller's modifier is passed on unchanged, and EmptyBlockedPlayers appends centering,
     * padding and a test tag after it.
     */
    val emptyBlockedPlayers: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        EmptyBlockedPlayers(modifier)
    }

    /**
     * The arguments are positional, so their order must match BlockedPlayersScreen's parameter
     * list; the Theme argument is not used.
     */
    private val blockedPlayersPreview: @Composable (Theme) -> Unit = {
        BlockedPlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            previewBlockedPlayersSections,
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            SocialListMode.SEARCH,
            Pair(AppView.UNKNOWN, SocialListMode.SEARCH),
            Pair(AppView.UNKNOWN, SocialListMode.SEARCH),
            persistentMapOf(),
            Modifier.fillMaxSize()
        )
    }

    /**
     * Identical to blockedPlayersPreview except for the empty section data, so a change to one
     * argument list should be mirrored in the other.
     */
    private val emptyBlockedPlayersPreview: @Composable (Theme) -> Unit = {
        BlockedPlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            previewEmptyBlockedPlayersSections,
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            SocialListMode.SEARCH,
            Pair(AppView.UNKNOWN, SocialListMode.SEARCH),
            Pair(AppView.UNKNOWN, SocialListMode.SEARCH),
            persistentMapOf(),
            Modifier.fillMaxSize()
        )
    }

    @Composable
    private fun BoxWithConstraintsScope.BlockedPlayersList() {
        // fillMaxWidth with TextAlign.Center centers each wrapped line, while align centers the
        // whole block in the box; UI tests find the header by its tag.
        val modifier = Modifier
            .padding(vertical = 10.dp)
            .align(Alignment.Center)
            .wrapContentHeight()
            .fillMaxWidth()
            .withTestTag("test_tag_blocked_players_screen")
        // maxLines = 3 caps the subtitle, so longer translations are cut off instead of growing
        // taller.
        HawkinsText(
            stringResource(R.string.social_blocked_list_subtitle),
            modifier,
            color = TextColorToken.Subtitle,
            typography = TypographyToken.Subtitle,
            textAlign = TextAlign.Center,
            maxLines = 3
        )
        Spacer(Modifier.size(12.dp))
    }

    @Composable
    private fun BoxScope.EmptyBlockedPlayers(
        modifier: Modifier = Modifier,
    ) {
        // Centered with 12dp padding on every side; maxLines = 2 limits the message to two lines.
        HawkinsText(
            text = stringResource(id = R.string.social_blocked_list_empty_message),
            modifier = modifier
                .align(Alignment.Center)
                .padding(12.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_empty_blocked_players"),
            typography = TypographyToken.Message,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
