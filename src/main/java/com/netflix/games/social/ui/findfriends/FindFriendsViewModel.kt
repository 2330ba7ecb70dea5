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
import kotlinx.coroutines.launch

/** Creates the find friends screen's [FindFriendsViewModel] on the given repo and view. */
typealias FindFriendsViewModelFactory = SocialViewModelFactory

/**
 * The find friends screen's view model: the social search (a player by handle, the suggested
 * friends) with the events and loading that its activity calls.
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
                if (!refresh()) {
                    showError(ShowError(true))
                }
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
