package com.netflix.games.social.ui.friends

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.SocialScreen
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList

/**
 * [SocialScreen] as the friends list calls it: tagged with [testTag], the add friends button above
 * the list and [emptyBlockedPlayers] when there is nobody.
 */
@Composable
fun SocialListScreen(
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
    modifier: Modifier,
    testTag: String,
    addFriendActionButton: @Composable BoxWithConstraintsScope.() -> Unit,
    emptyBlockedPlayers: @Composable BoxScope.(Modifier) -> Unit,
) = SocialScreen(
    title,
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
    testTag = testTag,
    showEmptyState = true,
    content = addFriendActionButton,
    emptyState = emptyBlockedPlayers,
)

/** The add friends button's icon. */
internal val HawkinsIcon.Companion.ADD_PERSON: HawkinsIcon get() = HawkinsIcon.UserAdd
