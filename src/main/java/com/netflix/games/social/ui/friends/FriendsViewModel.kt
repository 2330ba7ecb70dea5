package com.netflix.games.social.ui.friends

import androidx.lifecycle.viewModelScope
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.friends.FriendSection
import com.netflix.games.social.ui.components.friends.FriendSectionType
import com.netflix.games.social.ui.models.FriendListItem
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
     * The null seed plus filterNotNull means nothing is emitted until the repo delivers its first
     * list; the upstream stays active 5000 ms after the last subscriber leaves.
     */
    private val friendRequests: Flow<List<SocialUser>> =
        repo.friendRequests().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null
        ).filterNotNull().map { it.sortedWith(FriendSorting.defaultComparator()) }

    // The friends list is ordered by a comparator built from a key loaded from the repo first.
    private val friends: Flow<List<SocialUser>> =
        flow {
            // The sort key is read once each time this flow is collected, so a later key change
            // only takes effect when the flow is collected again.
            val snapshot = FriendComparator(repo.friendSortKey())
            emitAll(
                repo.friends()
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null
                    ).filterNotNull().map { it.sortedWith(snapshot) },
            )
        }

    /**
     * combine emits only after both flows have produced a value, so no sections appear until
     * requests and friends have both loaded.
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
                    expanded = false,
                    requests.map(FriendListItem::IncomingInvite).toImmutableList(),
                ),
                FriendSection(
                    FriendSectionType.MyFriend,
                    R.string.social_friends_screen_my_friends_section_header,
                    expanded = true,
                    friends.map(FriendListItem::MyFriend).toImmutableList(),
                ),
            )
        }

    fun sections(): Flow<PersistentList<FriendSection>> {
        return sectionsFlow
    }

    // Reloads both lists in parallel; true only if neither load reported an error.
    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        // An exception thrown by either refresh propagates instead of returning false; only a
        // result carrying an error yields false.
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

    companion object
}
