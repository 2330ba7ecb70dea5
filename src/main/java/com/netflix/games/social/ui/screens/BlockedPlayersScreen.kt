/*
 * Provides the blocked-players screen in two forms that meet in one private composable. One form
 * takes every value as a parameter, and the other collects the values from
 * BlockedPlayersViewModel. Both end in SocialScreen with section headers hidden, the empty state
 * enabled and no extra content. Two fixed section lists are exposed through small getter
 * functions: one with a single connected player and one with no players.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState as Event
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.SectionData as Section
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialPlayer as Player
import com.netflix.games.social.ui.models.SocialPlayerItem as PlayerItem
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * One MyFriend section holding a single player with Away presence, an empty list argument and
 * relationship CONNECTED. sampleDiffList returns it.
 */
private val sampleDiffs = persistentListOf(
    Section(
        SectionType.MyFriend,
        items = persistentListOf(
            PlayerItem.MyFriendItem(
                Player(
                    "1",
                    "name",
                    "handle",
                    Presence.Away,
                    emptyList(),
                    SocialRelationship.CONNECTED,
                )
            )
        )
    )
)

/**
 * A MyFriend section with no items, so the list has one section with nothing in it. emptyDiffList
 * returns it.
 */
private val emptyDiffs = persistentListOf(
    Section(
        SectionType.MyFriend,
        items = persistentListOf()
    )
)

/**
 * Returns the same shared immutable list on every call instead of building a new one.
 */
fun emptyDiffList() = emptyDiffs

fun sampleDiffList() = sampleDiffs

// The three flag arguments are not forwarded; the content is always rendered with fixed flags.
@Composable
fun BlockedPlayersScreen(
    isLoading: Boolean,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    error: ShowError?,
    list: PersistentList<Section>,
    actionHandler: UiEventHandler,
    clHandler: ClEventHandler,
    topLevelView: AppView,
    pushEvent: Event<Player>?,
    latestAction: Pair<AppView, Event<Player>>?,
    latestError: Pair<AppView, Event<Player>>?,
    renderedActions: ImmutableMap<String, ImmutableMap<SocialAction, Event<Unit>>>?,
    modifier: Modifier = Modifier,
) {
    // The flags are passed as isLoading false, isRefreshing false and isEmpty true, whatever
    // values the caller gave.
    BlockedPlayersContent(
        false,
        false,
        true,
        error,
        list,
        actionHandler,
        clHandler,
        topLevelView,
        pushEvent,
        latestAction,
        latestError,
        renderedActions,
        modifier,
    )
}

/**
 * Collects the view model's state and forwards it unchanged to BlockedPlayersContent, so the
 * screen recomposes on each emission.
 */
@Composable
fun BlockedPlayersScreen(
    viewModel: BlockedPlayersViewModel,
    modifier: Modifier = Modifier,
) {
    val actionHandler = viewModel.uiEventHandler
    val clHandler = viewModel.clEventHandler
    val topLevelView: AppView = viewModel.appView
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    // This stays null until the section flow first emits, and the list below is empty until then.
    val latestDiff by viewModel.latestSection.collectAsStateWithLifecycle(initialValue = null)
    val pushEvent by viewModel.playerEvent.collectAsStateWithLifecycle()
    val latestAction by viewModel.latestAction.collectAsStateWithLifecycle()
    val latestError by viewModel.latestError.collectAsStateWithLifecycle()
    val renderedActions by viewModel.renderedActions.collectAsStateWithLifecycle()
    // A non-null section S becomes the one-element list [S], and null becomes an empty list.
    val list = latestDiff?.let { persistentListOf(it) } ?: persistentListOf()

    BlockedPlayersContent(
        isLoading,
        isRefreshing,
        isEmpty,
        error,
        list,
        actionHandler,
        clHandler,
        topLevelView,
        pushEvent,
        latestAction,
        latestError,
        renderedActions,
        modifier,
    )
}

/**
 * Shared by both BlockedPlayersScreen overloads. It sets only the title, the header option and the
 * empty-state options, and passes every other value through.
 */
@Composable
private fun BlockedPlayersContent(
    isLoading: Boolean,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    error: ShowError?,
    list: PersistentList<Section>,
    actionHandler: UiEventHandler,
    clHandler: ClEventHandler,
    topLevelView: AppView,
    pushEvent: Event<Player>?,
    latestAction: Pair<AppView, Event<Player>>?,
    latestError: Pair<AppView, Event<Player>>?,
    renderedActions: ImmutableMap<String, ImmutableMap<SocialAction, Event<Unit>>>?,
    modifier: Modifier = Modifier,
) {
    // SocialScreen takes refreshing, empty, error, then loading, which differs from this
    // function's own loading-first order. The booleans are positional, so swapping two of them
    // would still compile. The empty-state slot ignores its argument and draws nothing.
    SocialScreen(
        stringResource(id = R.string.social_blocked_players_screen_title),
        isRefreshing,
        isEmpty,
        error,
        isLoading,
        list,
        actionHandler,
        clHandler,
        topLevelView,
        pushEvent,
        latestAction,
        latestError,
        renderedActions,
        modifier,
        showSectionHeaders = false,
        showEmptyState = true,
        content = {},
        emptyState = { _ -> },
    )
}
