package com.netflix.games.social.ui.viewmodel.events

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the user did on the friends list. */
sealed interface FriendsUiEvent : UiEvent {
    /** The add friends button was pressed. */
    object AddFriendsClicked : FriendsUiEvent
}

/** What the friends list reports to client logging. */
sealed interface FriendsClEvent : ClEvent {
    /** [view] was clicked on [parentView]. */
    data class Clicked(val parentView: AppView, val view: AppView) : FriendsClEvent
}
