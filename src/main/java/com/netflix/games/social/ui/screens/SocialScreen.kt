package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.LoadState as Event
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.ScreenHeader
import com.netflix.games.social.ui.components.header.SectionHeader
import com.netflix.games.social.ui.components.sections.SectionData as Section
import com.netflix.games.social.ui.models.SocialPlayer as Player
import com.netflix.games.social.ui.models.SocialPlayerItem
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList

/**
 * A social list screen: the header with [title] and back, [content] under it, then the sections'
 * players, a spinner while loading, [emptyState] when there is nobody and [showEmptyState] is
 * set, and the error dialog. A blocked player's row unblocks through [actionHandler]; the button
 * waits while its unblock runs. The player sheets' states ([pushEvent], [latestAction],
 * [latestError]) are taken for the screens that show those sheets.
 */
@Composable
fun SocialScreen(
    title: String,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    error: ShowError?,
    isLoading: Boolean,
    list: PersistentList<Section>,
    actionHandler: UiEventHandler,
    clHandler: ClEventHandler,
    topLevelView: AppView,
    pushEvent: Event<Player>?,
    latestAction: Pair<AppView, Event<Player>>?,
    latestError: Pair<AppView, Event<Player>>?,
    renderedActions: ImmutableMap<String, ImmutableMap<SocialAction, Event<Unit>>>?,
    modifier: Modifier = Modifier,
    showSectionHeaders: Boolean = true,
    showEmptyState: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit = {},
    emptyState: @Composable BoxScope.(Modifier) -> Unit = {},
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        val widthModifier = if (overWidthThreshold()) Modifier.widthIn(max = width_narrowed_content) else Modifier
        Column(
            Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            ScreenHeader(title = title, onUiEvent = actionHandler)
            this@BoxWithConstraints.content()
            Box(widthModifier.fillMaxSize()) {
                when {
                    isLoading || isRefreshing -> HawkinsCircularProgress(
                        modifier = Modifier
                            .size(56.dp)
                            .align(Alignment.Center),
                        strokeWidth = 2.dp
                    )
                    isEmpty && showEmptyState -> emptyState(Modifier)
                    else -> LazyColumn(Modifier.fillMaxSize().withTestTag("test_tag_social_screen_list")) {
                        list.forEach { section ->
                            val header = section.headerTextRes
                            if (showSectionHeaders && header != null) {
                                item(key = "header ${section.sectionType}") {
                                    SectionHeader(stringResource(header), Modifier.padding(12.dp))
                                }
                            }
                            items(section.items, key = { "${section.sectionType} ${it.playerId}" }) { item ->
                                PlayerRow(item, renderedActions?.get(item.playerId), actionHandler)
                            }
                        }
                    }
                }
            }
        }
    }
    if (error?.isVisible == true) {
        ErrorDialog(onDismiss = { actionHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorId)) })
    }
}

@Composable
private fun PlayerRow(
    item: SocialPlayerItem,
    actions: ImmutableMap<SocialAction, Event<Unit>>?,
    actionHandler: UiEventHandler,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .withTestTag("test_tag_social_player_row"),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        val player = when (item) {
            is SocialPlayerItem.MyFriendItem -> item.socialPlayer
            is SocialPlayerItem.InviteItem -> item.socialPlayer
            is SocialPlayerItem.SuggestedFriendItem -> item.socialPlayer
            is SocialPlayerItem.BlockedPlayerItem -> item.socialPlayer
        }
        HawkinsText(
            text = player.handle ?: player.id,
            modifier = Modifier.weight(1f),
            typography = Token.Typography.BodyStandard,
            maxLines = 1,
        )
        if (item is SocialPlayerItem.BlockedPlayerItem) {
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                text = stringResource(R.string.social_unblock_player_cta),
                onClick = { actionHandler.onUiEvent(SocialListUiEvent.UnblockPlayer(player.id)) },
                size = HawkinsButtonSize.Small,
                enabled = actions?.get(SocialAction.UNBLOCK) != LoadState.Loading,
            )
        }
    }
}
