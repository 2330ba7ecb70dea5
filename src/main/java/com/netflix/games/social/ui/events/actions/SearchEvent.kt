/*
 * A UiEvent carrying a handle string for a search-by-handle click.
 */
package com.netflix.games.social.ui.events.actions

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SearchEvent : UiEvent {
  data class OnSearchByHandleClick(val handle: String) : SearchEvent
}
