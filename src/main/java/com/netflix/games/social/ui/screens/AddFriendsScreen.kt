/*
 * Builds the add-friends screen. It reads the view model's handlers and app view, collects its
 * state flows with lifecycle awareness, and passes them all to SocialScreen with a searchable
 * contacts list as extra content. The suggested-friends section from the view model becomes a
 * one-element section list once it has emitted, and an empty list before that. Every collected
 * value is read during composition, so each new emission recomposes the screen with the new state.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.addfriends.SearchByHandle as SearchableContactsList
import com.netflix.games.social.ui.components.sections.SectionData as Section
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialPlayer as Player
import com.netflix.games.social.ui.models.SocialPlayerItem as PlayerItem
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel as AddFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.persistentListOf

/**
 * A single SuggestedFriend section under the suggested-friends header string. It holds one player
 * item with Away presence, an empty list argument and relationship NONE.
 */
private val suggestedFriendsSection = listOf(
    Section(
        sectionType = SectionType.SuggestedFriend,
        headerTextRes = R.string.social_add_friends_screen_suggested_friends_section_header,
        items = persistentListOf(
            PlayerItem.SuggestedFriendItem(
                Player(
                    "1",
                    "name",
                    "handle",
                    Presence.Away,
                    emptyList(),
                    SocialRelationship.NONE,
                )
            )
        )
    )
)

@Composable
fun FindFriendsScreen(
    viewModel: AddFriendsViewModel,
    modifier: Modifier = Modifier
) {
    val actionHandler = viewModel.uiEventHandler
    val clHandler = viewModel.clEventHandler
    val topLevelView = viewModel.appView
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val pushEvent by viewModel.playerEvent.collectAsStateWithLifecycle()
    val latestAction by viewModel.latestAction.collectAsStateWithLifecycle()
    val latestError by viewModel.latestError.collectAsStateWithLifecycle()
    val renderedActions by viewModel.renderedActions.collectAsStateWithLifecycle()
    // This source needs an initial value, so null stands for "no section yet" and leads to an
    // empty list below.
    val latestDiff by viewModel.latestSuggestedSection.collectAsStateWithLifecycle(
        initialValue = null
    )
    // This is kept as a State object rather than a delegated value, and its value is read inside
    // the content lambda passed to SocialScreen.
    val contactsEvent = viewModel.contactsEvent.collectAsStateWithLifecycle()
    // One emitted section S gives the list [S], while null gives an empty list, so SocialScreen
    // never receives a null list.
    val list = latestDiff?.let { persistentListOf(it) } ?: persistentListOf()

    // The arguments are positional, so the booleans must stay in SocialScreen's order: refreshing,
    // empty, then error, then loading. In the content, the list gets 10 dp of vertical padding
    // when overWidthThreshold is true and 20 dp otherwise.
    SocialScreen(
        stringResource(id = R.string.social_add_friends_screen_title),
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
        testTag = "test_tag_add_friends_screen",
        isSearchable = true,
        content = {
            val overWidthThreshold = overWidthThreshold()
            SearchableContactsList(
                actionHandler,
                contactsEvent.value,
                modifier = Modifier
                    .padding(vertical = if (overWidthThreshold) 10.dp else 20.dp)
                    .fillMaxWidth(),
            )
        },
    )
}
