package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger as DefaultSocialTracker
import com.netflix.games.social.logging.SocialListLogger as SocialTracker
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.sections.SectionData as SocialSection
import com.netflix.games.social.ui.models.SocialPlayerItem
import com.netflix.games.social.ui.sociallist.SocialListViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.collections.immutable.toImmutableList

/**
 * View model exposing the repo's players, sorted, as a blocked player section.
 * @param repo Social repo the players are read from and refreshed through.
 */
open class BlockedPlayersViewModel(
  private val repo: SocialRepo,
  view: AppView,
  metrics: SocialTracker = DefaultSocialTracker()
) : SocialListViewModel(
  repo,
  view,
  metrics
) {
  // Shared while subscribed (kept 5 s after the last subscriber); null until the repo emits.
  private val diffs: Flow<SocialSection> = repo.blockedPlayers.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5000),
    initialValue = null
  ).filterNotNull().map { players ->
    players.sortedWith(playerComparator())
  }.map { players ->
    SocialSection(
      SectionType.BlockedPlayer,
      items = players.map { SocialPlayerItem.BlockedPlayerItem(it) }.toImmutableList()
    )
  }

  /**
   * Returns the same pipeline each call; collectors share one upstream subscription through
   * stateIn, but each collector sorts and builds its own section.
   */
  fun section() = diffs

  /** The blocked players screen's names for the list view model's handlers and states. */
  val uiEventHandler: UiEventHandler get() = uiEventHandler()
  val clEventHandler: ClEventHandler get() = eventHandlerFlow
  val isLoading: StateFlow<Boolean> get() = busy
  val isRefreshing: StateFlow<Boolean> get() = busy
  val isEmpty: StateFlow<Boolean> =
    diffs.map { it.items.isEmpty() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
  val latestSection: Flow<SocialSection> get() = diffs
  val playerEvent get() = state
  val latestAction get() = content
  val latestError get() = validated
  val renderedActions get() = actionStates

  final override suspend fun refresh(): Boolean {
    // The repo refresh runs on the IO dispatcher, so callers may invoke this from the main thread.
    val result = withContext(context = Dispatchers.IO) {
      repo.refreshBlockedPlayers()
    }

    // Success means the result carries no error; a failed refresh is reported as false.
    return result.error == null
  }

  companion object
}

/** Orders blocked players by when they were blocked, the latest first; players with no time last. */
fun playerComparator(): Comparator<SocialPlayer> =
  compareByDescending<SocialPlayer, Long?>(nullsFirst()) { it.blockedTimestamp }.thenBy { it.handle }

