package com.netflix.games.social.ui.viewmodels

import com.netflix.cl.model.AppView
import com.netflix.games.social.tracking.DefaultSocialTracker
import com.netflix.games.social.tracking.SocialTracker
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodels.events.SocialActionEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model that sets [Unit] on [actionCompletedEvents] whenever an event or action
 * is reported as successful.
 */
class LatestDiffViewModel(
  repo: SocialRepo,
  view: AppView,
  metrics: SocialTracker = DefaultSocialTracker()
) : BaseSocialViewModel(
  repo,
  view,
  metrics
) {

  /**
   * Null until the first success. StateFlow drops equal values, so once this holds Unit, later
   * successes emit nothing new to collectors.
   */
  private val latestDiff = MutableStateFlow<Unit?>(value = null)
  fun actionCompletedEvents(): StateFlow<Unit?> = latestDiff.asStateFlow()

  /**
   * There is nothing to load, so refresh always reports success.
   */
  override suspend fun refresh(): Boolean = true

  override fun onUiEventResult(
    reset: Boolean,
    event: UiEvent?
  ) {
    super.onUiEventResult(reset, event)

    // Base handling has already run; a true reset is taken as success.
    if (reset) {
      latestDiff.value = Unit
    }
  }

  override fun onSecondaryUiEventResult(
    reset: Boolean,
    event: UiEvent?
  ) {
    super.onSecondaryUiEventResult(reset, event)

    if (reset) {
      latestDiff.value = Unit
    }
  }

  override fun onSocialActionResult(
    reset: Boolean,
    event: SocialActionEvent?
  ) {
    super.onSocialActionResult(reset, event)

    if (reset) {
      latestDiff.value = Unit
    }
  }

  companion object
}
