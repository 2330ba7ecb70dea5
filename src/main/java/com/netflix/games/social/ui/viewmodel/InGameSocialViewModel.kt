/*
 * Extends the social list view model for the in-game screen and passes player, block and report
 * requests to the base class's fetch and bottom-sheet methods. Each of the three reset overrides
 * runs the base reset first. When its flag is true, it then sets latestDiff to Unit, which callers
 * observe through actionCompletedEvents. refresh does no loading and always reports success.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialListLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.sociallist.SocialListViewModel
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model that sets [Unit] on [actionCompletedEvents] whenever an event or action
 * is reported as successful.
 */
class InGameSocialViewModel(
  repo: SocialRepo,
  view: AppView,
  metrics: SocialListLogger = DefaultSocialLogger()
) : SocialListViewModel(
  repo,
  view,
  metrics
) {

  /**
   * Starts as null and is set to Unit by any reset override called with reset true; a StateFlow
   * ignores a value equal to its current one, so collectors see only the first change from null to
   * Unit.
   */
  private val latestDiff = MutableStateFlow<Unit?>(value = null)
  fun actionCompletedEvents(): StateFlow<Unit?> = latestDiff.asStateFlow()

  /** The workflows the activity starts, on the list view model's sheets. */
  fun showPlayer(playerId: String) = fetchData(playerId)

  fun showBlockConfirmation(playerId: String, view: AppView) = showBlockConfirmationBottomSheet(playerId, view)

  fun showReportConfirmation(playerId: String, view: AppView) = showReportConfirmationBottomSheet(playerId, view)

  /** The confirmation sheets are reported against this screen's view. */
  fun confirmationContext(): AppView = appView

  override suspend fun refresh(): Boolean = true

  override fun resetState(
    reset: Boolean,
    event: UiEvent?
  ) {
    // The base reset runs before the flag is set, so collectors woken by the Unit see the reset
    // state already in place.
    super.resetState(reset, event)

    if (reset) {
      latestDiff.value = Unit
    }
  }

  override fun resetContent(
    reset: Boolean,
    event: UiEvent?
  ) {
    super.resetContent(reset, event)

    if (reset) {
      latestDiff.value = Unit
    }
  }

  override fun resetValidation(
    reset: Boolean,
    event: SocialListUiEvent?
  ) {
    super.resetValidation(reset, event)

    if (reset) {
      latestDiff.value = Unit
    }
  }

  companion object
}
