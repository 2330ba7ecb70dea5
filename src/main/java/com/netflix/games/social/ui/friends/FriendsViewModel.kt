/*
 * Builds the friends screen from two repository streams, incoming friend requests and friends, and
 * combines them into a two-section list. It also gives the list view model's shared states and
 * handlers names for this screen. Requests are sorted by type order. Friends are sorted by a
 * comparator whose key is read from the repo once per collection, before any friend list flows.
 * Refresh reloads both lists in parallel. Click logging and the add-friends action are handled
 * here, and every other event goes to the parent.
 */
package com.netflix.games.social.ui.friends

import androidx.lifecycle.viewModelScope
import com.netflix.games.AppHolder
import com.netflix.games.social.FindFriendsActivity
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.viewmodel.events.FriendsClEvent
import com.netflix.games.social.ui.viewmodel.events.FriendsUiEvent
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.StateFlow
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialListLogger as SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.e.CurrentGroupComparator as FriendComparator
import com.netflix.games.social.ui.e.typeOrder
import com.netflix.games.social.ui.sociallist.SocialListViewModel as SocialViewModel
import com.netflix.games.social.ui.components.sections.SectionData as FriendSection
import com.netflix.games.social.ui.components.players.PlayerRelation as FriendSectionType
import com.netflix.games.social.ui.models.SocialPlayerItem as FriendListItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

open class FriendsViewModel(
    private val repo: SocialRepo,
    view: com.netflix.cl.model.AppView,
    logger: SocialLogger = DefaultSocialLogger(),
) : SocialViewModel(repo, view, logger) {

    /**
     * The stream is shared while subscribed and kept for five seconds after the last collector
     * leaves. The null seed is filtered out, so nothing is emitted until the repo delivers its
     * first list.
     */
    private val friendRequests: Flow<List<SocialUser>> =
        repo.friendRequests().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null
        ).filterNotNull().map { it.sortedWith(typeOrder()) }

    // The friends list is ordered by a comparator built from a key loaded from the repo first.
    private val friends: Flow<List<SocialUser>> =
        flow {
            // The sort key is read once each time this flow is collected, so a changed key only
            // takes effect when the sections are collected again.
            val snapshot = FriendComparator(repo.friendSortKey())
            emitAll(
                repo.friends()
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null
                    ).filterNotNull().map { it.sortedWith(snapshot) },
            )
        }

    /**
     * combine waits until both lists have emitted once, then rebuilds both sections whenever
     * either list emits. For example, three requests and no friends give a collapsible section
     * with three invite items and an always-expanded, empty friends section.
     */
    private val sectionsFlow: Flow<PersistentList<FriendSection>> =
        combine(
            friendRequests,
            friends
        ) { requests, friends ->
            persistentListOf(
                FriendSection(
                    FriendSectionType.IncomingInvite,
                    R.string.social_friends_screen_friend_requests_section_header,
                    alwaysExpanded = false,
                    requests.map(FriendListItem::InviteItem).toImmutableList(),
                ),
                FriendSection(
                    FriendSectionType.MyFriend,
                    R.string.social_friends_screen_my_friends_section_header,
                    alwaysExpanded = true,
                    friends.map(FriendListItem::MyFriendItem).toImmutableList(),
                ),
            )
        }

    fun sections(): Flow<PersistentList<FriendSection>> {
        return sectionsFlow
    }

    // Reloads both lists in parallel; true only if neither load reported an error.
    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        // Both refreshes run at the same time and awaitAll waits for both. If friends fail while
        // requests succeed, the result is false. An exception thrown by either refresh propagates
        // instead of producing false.
        awaitAll(
            async {
                repo.refreshFriendRequests()
            },
            async {
                repo.refreshFriends()
            }
        ).none {
            it.error != null
        }
    }

    /** The friends screen's names for the list view model's handlers and states. */
    val clEventHandler: ClEventHandler = ClEventHandler { event ->
        // The friends list's own clicks are logged here, the list's events by the list.
        if (event is FriendsClEvent.Clicked) {
            // Only the view and parent view are filled in; the other two fields of the Selected
            // event stay null.
            Logger.logEvent(Selected(event.view, event.parentView, null, null))
        } else {
            eventHandlerFlow.onClEvent(event)
        }
    }
    /**
     * These getters read the parent's flows each time they are accessed, so the screen observes
     * the same state objects as the parent.
     */
    val networkRequestInProgress: StateFlow<Boolean> get() = busy
    /**
     * This becomes true only after a sections emission in which every section has no items, such
     * as no requests and no friends. It starts as false while the lists load.
     */
    val networkRequestError: StateFlow<Boolean> =
        sectionsFlow.map { sections -> sections.all { it.items.isEmpty() } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val errorState: StateFlow<ShowError> get() = error
    val showIncomingRequestsCta: StateFlow<Boolean> get() = busy
    val listMode get() = state
    val friendsListModeState get() = content
    val screenModeState get() = validated
    val itemStates get() = actionStates
    /**
     * This property returns the same sectionsFlow instance as sections().
     */
    val sections: Flow<PersistentList<FriendSection>> get() = sectionsFlow
    val uiEventHandler: UiEventHandler get() = uiEventHandler()

    /** Add friends opens find friends, in a task of its own as the view model has no activity. */
    override fun uiEventHandler(): UiEventHandler = addFriendsHandler

    /**
     * Add-friends clicks are handled here. Any other event falls back to the parent's handler, so
     * this wraps the parent's handling rather than replacing it.
     */
    private val addFriendsHandler = UiEventHandler { event ->
        if (event == FriendsUiEvent.AddFriendsClicked) {
            FindFriendsActivity.launch(AppHolder.app, shouldClearTask = true)
        } else {
            super.uiEventHandler().onUiEvent(event)
        }
    }

    companion object
}
