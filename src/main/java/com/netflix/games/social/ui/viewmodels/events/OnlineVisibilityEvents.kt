package com.netflix.games.social.ui.viewmodels.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the user did on the online visibility screen. */
sealed interface OnlineVisibilityUiEvent : UiEvent {
    /** The user picked [value] as the new online visibility. */
    data class SettingChanged(val value: OnlineVisibilitySetting) : OnlineVisibilityUiEvent
}

/** What the online visibility screen reports to client logging. */
sealed interface OnlineVisibilityClEvent : ClEvent {
    /** [setting] was picked on [view]. */
    data class SettingSelected(val setting: OnlineVisibilitySetting, val view: AppView) : OnlineVisibilityClEvent
}
