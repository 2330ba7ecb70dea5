/*
 * A UiEvent carrying a chosen OnlineVisibilitySetting, without the parent AppView that
 * ClVisibilityEvent.SelectVisibility also holds.
 */
package com.netflix.games.social.ui.events.actions

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface VisibilityEvent : UiEvent {
  data class SelectVisibility(val onlineVisibilitySetting: OnlineVisibilitySetting) : VisibilityEvent
}
