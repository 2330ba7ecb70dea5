/*
 * Runs a search-by-handle screen on top of the base social list view model. A handle-click UI
 * event starts searchPlayer, which reports progress through latestState and passes a found
 * player's id to the subclass through onPlayerFound. Suggested players from the repo are shared
 * through a state flow, then sorted and wrapped into one section by the chained flow wrappers.
 */
package com.netflix.games.social.ui.e

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.Error
import com.netflix.games.social.metrics.DefaultNavigationMetrics
import com.netflix.games.social.metrics.NavigationMetrics
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.events.actions.SearchEvent as AddFriendsEvent
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.SectionData as SocialSection
import com.netflix.games.social.ui.models.SocialPlayerDetails
import com.netflix.games.social.ui.sociallist.SocialListViewModel as BaseSocialViewModel
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

abstract class SocialSearchViewModel(
  private val repo: SocialRepo,
  appView: AppView,
  navigationMetrics: NavigationMetrics = DefaultNavigationMetrics()
) : BaseSocialViewModel(repo, appView, navigationMetrics) {
  /**
   * Holds the latest search. searchPlayer cancels it before starting another, and the cancellation
   * handler compares against it to tell a replaced search from the current one.
   */
  @JvmField
  var searchJob: Job? = null

  /**
   * filterNotNull drops the null initial value, so collectors see nothing until the repo delivers
   * a list. WhileSubscribed(5000L) keeps the upstream running for five seconds after the last
   * collector leaves.
   */
  private val suggestions: Flow<List<SocialPlayerDetails>> =
    repo.suggestedPlayers.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5000L),
      initialValue = null,
    ).filterNotNull()

  /**
   * The wrappers are cold, so each collector runs its own sorting and section mapping over the
   * shared suggestions.
   */
  private val suggestedFriends: Flow<SocialSection> = SuggestedFriendsFlow(SortedSuggestionsFlow(suggestions))

  val latestState: StateFlow<LoadState<Unit>>
    get() = _latestState.asStateFlow()

  /**
   * Starts Idle. searchPlayer moves it to Loading and then to Idle or Failed.
   */
  private val _latestState: MutableStateFlow<LoadState<Unit>> = MutableStateFlow(
    LoadState.Idle
  )

  val uiEventHandler: UiEventHandler = object: UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) {
      // Only the search-by-handle click is handled here. Every other event goes to the base
      // class's handler.
      when (uiEvent) {
        is AddFriendsEvent -> when (uiEvent) {
          is AddFriendsEvent.OnSearchByHandleClick -> searchPlayer(uiEvent.handle)
        }
        else -> super@SocialSearchViewModel.uiEventHandler().onUiEvent(uiEvent)
      }
    }
  }

  final override fun uiEventHandler(): UiEventHandler = uiEventHandler

  /**
   * Called with the id of the player that a search by handle found.
   */
  protected abstract fun onPlayerFound(playerId: String)

  final override suspend fun refresh(): Boolean {
      return withContext(Dispatchers.IO) {
          // True only when the reload result carries no error.
          repo.reload().error == null
      }
  }

  fun suggestedFriendsSection(): Flow<SocialSection> {
    return suggestedFriends
  }

  protected fun searchPlayer(handle: String) {
    // An older query is abandoned when a new one starts, so only the newest handle drives
    // latestState.
    searchJob?.cancel()
    searchJob = viewModelScope.launch() {
      try {
        _latestState.emit(LoadState.Loading)
        // The check below ignores case, so searching "abc" while the profile's handle is "ABC"
        // fails without a lookup. A null profile never matches.
        val player = repo.currentProfile()
        // Searching for the current profile's own handle is rejected up front.
        if (handle.equals(player?.fullHandle, true)) {
          _latestState.emit(LoadState.Failed(
            Error(
              StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.getValue(),
              "Player can't search for their own handle"
            )
          ))
          return@launch
        }
        val result = repo.findPlayerByHandle(handle)
        val data = result.data
        val playerId = data?.playerId
        // On a hit the state returns to Idle before the subclass is told, and the error check
        // below still runs.
        if (playerId != null) {
          _latestState.emit(LoadState.Idle)
          onPlayerFound(playerId)
        }
        val error = result.error
        if (error != null) {
          // A not-found result stays in latestState as Failed. Any other error resets the state to
          // Idle and is raised through showError instead.
          if (error.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.getValue()) {
            _latestState.emit(
              LoadState.Failed(
              Error(
                error.code, error.message
              ))
            )
          } else {
            _latestState.emit(LoadState.Idle)
            showError(ShowError(
              showError = true,
              errorCode = error.code,
            ))
          }
        }
      } catch (e: CancellationException) {
        // A cancelled search returns the state to Idle only while it is still the latest one.
        if (searchJob === coroutineContext[Job]) {
          // If a newer search has already replaced this one, the newer search's Loading state is
          // left untouched.
          _latestState.emit(LoadState.Idle)
        }
      }
    }
  }

  companion object
}
