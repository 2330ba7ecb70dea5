/*
 * Defines a ClEvent for choosing an online visibility setting, carrying the chosen setting and the
 * AppView it was picked from.
 */
package com.netflix.games.social.ui.events.actions

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface ClVisibilityEvent : ClEvent {
    data class SelectVisibility(
        val onlineVisibilitySetting: OnlineVisibilitySetting,
        val parentView: AppView,
    ) : ClVisibilityEvent
}
