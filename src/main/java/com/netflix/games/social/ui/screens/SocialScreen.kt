/*
 * Lays out a social list screen and its player rows. SocialScreen stacks the header, an optional
 * refresh spinner, and then either a centred loading spinner or the caller's content above one
 * LazyColumn, with the error dialog drawn last. Each row goes through PlayerRow, which looks up
 * the player's action states by id in renderedActions and picks a single control from the
 * relationship. The rows hold no state of their own, so they change only when the caller passes
 * new action states. Every click, and the error dialog's dismissal, goes to the same
 * UiEventHandler.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.ScreenHeader
import com.netflix.games.social.ui.components.header.SectionHeader
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.models.SocialPlayer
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
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList

/**
 * A social list screen: its title with a back button, the [content] above the list (the find
 * friends search), the player that [pushEvent] holds (the search's result), then each section of
 * [list] with a row per player and the action its relationship allows. [isLoading] shows a
 * spinner in place of the list, [isRefreshing] one under the title; [emptyState] stands in for
 * the sections when [isEmpty] and [showEmptyState]. The error dialog's closing goes to
 * [actionHandler]. [clHandler], [topLevelView], [latestAction] and [latestError] are the
 * screen's logging and its block and report sheets, which these rows do not open.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SocialScreen(
    title: String,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    error: ShowError?,
    isLoading: Boolean,
    list: PersistentList<SectionData>,
    actionHandler: UiEventHandler,
    clHandler: ClEventHandler,
    topLevelView: AppView,
    pushEvent: LoadState<SocialPlayer>?,
    latestAction: Pair<AppView, LoadState<SocialPlayer>>?,
    latestError: Pair<AppView, LoadState<SocialPlayer>>?,
    renderedActions: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>?,
    modifier: Modifier = Modifier,
    testTag: String = "test_tag_social_screen",
    isSearchable: Boolean = false,
    showSectionHeaders: Boolean = true,
    showEmptyState: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit = {},
    emptyState: @Composable BoxScope.(Modifier) -> Unit = {},
) = BoxWithConstraints(
    modifier = modifier
        .fillMaxSize()
        .then(if (isSearchable) Modifier.imePadding() else Modifier)
        .withTestTag(testTag),
) {
    // The Column holds everything except the error dialog, which is emitted after it in the same
    // box.
    Column(Modifier.fillMaxSize()) {
        ScreenHeader(title, actionHandler)
        // This spinner sits between the title and the list and hides neither. When isRefreshing
        // and isLoading are both true, both spinners show.
        if (isRefreshing) {
            HawkinsCircularProgress(Modifier.size(24.dp).align(Alignment.CenterHorizontally), strokeWidth = 2.dp)
        }
        // While loading, neither content nor the list is composed, so the search content above the
        // list disappears until loading ends.
        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                HawkinsCircularProgress(Modifier.withTestTag("test_tag_social_screen_loading"))
            }
        } else {
            // content is called with the BoxWithConstraints receiver so it can read the screen's
            // constraints, but it is placed inside the Column, above the list.
            this@BoxWithConstraints.content()
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                // The found player's row comes first and is shown even when the empty state
                // replaces the sections. Any load state other than Success, or null, adds no row.
                if (pushEvent is LoadState.Success) {
                    // The found_ prefix gives this row a different key from the section rows,
                    // whose keys begin with their section type's name. A player who also appears
                    // in a section therefore keeps two distinct keys.
                    item(key = "found_" + pushEvent.value.id) {
                        PlayerRow(pushEvent.value, renderedActions?.get(pushEvent.value.id), actionHandler)
                    }
                }
                // The empty state needs both flags. With isEmpty=true and showEmptyState=false,
                // the sections are still walked as usual.
                if (isEmpty && showEmptyState) {
                    item { Box { emptyState(Modifier.fillMaxWidth()) } }
                } else {
                    list.forEach { section ->
                        val header = section.headerTextRes
                        // A header is drawn only when headers are on and the section names a
                        // string resource. A section without a header still lists its rows.
                        if (showSectionHeaders && header != null) {
                            item { SectionHeader(text = stringResource(header)) }
                        }
                        // Keys join the section type's name and the player id, so one player may
                        // appear in two sections. Ids must be unique within a section, though, or
                        // LazyColumn gets a duplicate key.
                        items(section.items, key = { section.sectionType.name + it.playerId }) { item ->
                            PlayerRow(item.player(), renderedActions?.get(item.playerId), actionHandler)
                        }
                    }
                }
            }
        }
    }
    // The dialog shows only for a non-null error with showError set. Closing it wraps the error's
    // uiEventOnClose in CloseErrorDialog, so the handler decides what follows.
    if (error != null && error.showError) {
        ErrorDialog(
            onDismiss = { actionHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose)) },
            modifier = Modifier.withTestTag("test_tag_social_screen_error_dialog"),
            errorCode = error.errorCode,
        )
    }
}

/**
 * Each item subtype carries its player as socialPlayer. The when has no else branch, so any new
 * subtype of SocialPlayerItem must be added here before this compiles.
 */
private fun SocialPlayerItem.player(): SocialPlayer = when (this) {
    is SocialPlayerItem.MyFriendItem -> socialPlayer
    is SocialPlayerItem.InviteItem -> socialPlayer
    is SocialPlayerItem.SuggestedFriendItem -> socialPlayer
    is SocialPlayerItem.BlockedPlayerItem -> socialPlayer
}

/**
 * A player's handle and the action that the relationship allows: a request to someone not yet a
 * friend, accepting one received, unblocking a blocked player. While an action runs it shows a
 * spinner; a request sent, and a friend, show as words. An action keeps its state once it
 * succeeds, so the row shows what it made.
 */
@Composable
private fun PlayerRow(
    player: SocialPlayer,
    actions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    actionHandler: UiEventHandler,
) {
    // SpaceBetween pushes the control to the row's end, while the weighted handle takes the
    // remaining width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).withTestTag("test_tag_player_row_" + player.id),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null handle shows as empty text. The handle is kept to one line so that a long one
        // cannot push the control off the row.
        HawkinsText(
            text = player.handle.orEmpty(),
            modifier = Modifier.weight(1f),
            typography = Token.Typography.BodyStandard,
            maxLines = 1,
        )
        // An action that has succeeded stands for the relationship it made until the list reloads.
        val relationship = when {
            // Order decides when several actions have succeeded: INVITE wins over ACCEPT_INVITE,
            // which wins over UNBLOCK. For example, with only UNBLOCK at Success, the row is drawn
            // as NONE, whatever the player's stored relationship says.
            actions?.get(SocialAction.INVITE) is LoadState.Success -> SocialRelationship.OUTGOING_INVITE
            actions?.get(SocialAction.ACCEPT_INVITE) is LoadState.Success -> SocialRelationship.CONNECTED
            actions?.get(SocialAction.UNBLOCK) is LoadState.Success -> SocialRelationship.NONE
            else -> player.socialRelationship
        }
        // Any action still Loading replaces the whole control with a spinner, even if another
        // action has already succeeded. A null map counts as having no actions.
        if (actions?.values?.any { it == LoadState.Loading } == true) {
            HawkinsCircularProgress(Modifier.size(24.dp), strokeWidth = 2.dp)
        } else when (getPrimarySocialAction(relationship)) {
            // The row's events leave isUpdateNeeded false, so a success stays in the action map
            // and drives the override above.
            SocialAction.INVITE -> RowAction(
                stringResource(R.string.social_player_card_send_friend_request_cta_button),
            ) { actionHandler.onUiEvent(SocialListUiEvent.SendInvite(player.id)) }
            SocialAction.ACCEPT_INVITE -> RowAction(
                stringResource(R.string.social_accept_request_cta),
            ) { actionHandler.onUiEvent(SocialListUiEvent.AcceptInvite(player.id)) }
            SocialAction.UNBLOCK -> RowAction(
                stringResource(R.string.social_unblock_player_cta),
            ) { actionHandler.onUiEvent(SocialListUiEvent.UnblockPlayer(player.id)) }
            SocialAction.INVITE_SENT -> HawkinsText(
                text = stringResource(R.string.social_player_card_player_sent_request),
                foreground = Token.Color.ForegroundDim,
            )
            else -> HawkinsText(
                text = stringResource(R.string.social_player_card_friend_title),
                foreground = Token.Color.ForegroundDim,
            )
        }
    }
}

/**
 * Every row button is a small secondary button; only the label and the click differ.
 */
@Composable
private fun RowAction(text: String, onClick: () -> Unit) {
    HawkinsButton(
        type = HawkinsButtonType.Secondary,
        text = text,
        onClick = onClick,
        size = HawkinsButtonSize.Small,
    )
}
