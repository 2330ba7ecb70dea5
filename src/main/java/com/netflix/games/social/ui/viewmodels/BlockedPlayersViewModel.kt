package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.tracking.DefaultSocialTracker
import com.netflix.games.social.tracking.SocialTracker
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.section.SectionType
import com.netflix.games.social.ui.components.section.SocialSection
import com.netflix.games.social.ui.models.SocialListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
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
) : BaseSocialViewModel(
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
      items = players.map { SocialListItem.Player(it) }.toImmutableList()
    )
  }

  /**
   * Returns the same pipeline each call; collectors share one upstream subscription through
   * stateIn, but each collector sorts and builds its own section.
   */
  fun section() = diffs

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
