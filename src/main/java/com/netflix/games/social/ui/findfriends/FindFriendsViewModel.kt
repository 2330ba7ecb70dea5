package com.netflix.games.social.ui.findfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.e.NavigationEvent
import com.netflix.games.social.ui.e.SocialSearchViewModel
import com.netflix.games.social.ui.e.SocialViewModelFactory
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Creates the find friends screen's [FindFriendsViewModel] on the given repo and view. */
typealias FindFriendsViewModelFactory = SocialViewModelFactory

/**
 * The find friends screen's view model: the social search (a player by handle, the suggested
 * friends) with the events and loading that its activity calls and the states its screen shows.
 */
class FindFriendsViewModel(
    repo: SocialRepo,
    appView: AppView,
) : SocialSearchViewModel(repo, appView) {
    private val events = SingleLiveEvent<FindFriendsEvent>()

    // The social screens' navigation under this screen's event names; other navigation is not
    // the activity's to handle.
    private val navigationObserver = Observer<NavigationEvent> { event ->
        when (event) {
            NavigationEvent.NavigationBack -> events.value = FindFriendsEvent.Back
            NavigationEvent.RetryConnectivity -> events.value = FindFriendsEvent.Load
            NavigationEvent.BackToGame -> events.value = FindFriendsEvent.FinishFlow
            else -> Unit
        }
    }

    private val refreshing = MutableStateFlow(false)

    /** The first load of the screen's data, before which the screen shows only a spinner. */
    val isLoading: StateFlow<Boolean> get() = busy

    /** A later reload, which the screen shows above its list. */
    val isRefreshing: StateFlow<Boolean> get() = refreshing.asStateFlow()

    /** Whether there is no suggested friend. */
    val isEmpty: StateFlow<Boolean> = suggestedFriendsSection()
        .map { it.items.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /** The suggested friends' section, sorted. */
    val latestSuggestedSection get() = suggestedFriendsSection()

    /** The search by handle: loading, its failure, or idle. */
    val contactsEvent get() = latestState

    /** The player that the search found, once loaded. */
    val playerEvent get() = state

    /** The block and report sheets' players, which the list's rows do not open. */
    val latestAction get() = content

    val latestError get() = validated

    /** The state of each action on each player, by player id. */
    val renderedActions get() = actionStates

    val clEventHandler: ClEventHandler get() = eventHandlerFlow

    init {
        snapshot.observeForever(navigationObserver)
    }

    fun events(): LiveData<FindFriendsEvent> = events

    /**
     * The first call with the network available loads the screen's data (an error then goes
     * back on closing); each later one reloads it, as the activity asks on every start and
     * network change.
     */
    fun loadFriends(isConnected: Boolean) {
        val loaded = !backEnabled.value
        onBackStateChanged(isConnected)
        if (loaded && isConnected) {
            viewModelScope.launch {
                refreshing.value = true
                if (!refresh()) {
                    showError(ShowError(true))
                }
                refreshing.value = false
            }
        }
    }

    // The player found by handle is loaded into the state that the screen shows.
    override fun onPlayerFound(playerId: String) {
        fetchData(playerId)
    }

    override fun onCleared() {
        snapshot.removeObserver(navigationObserver)
        super.onCleared()
    }
}
