package com.netflix.games.social.ui.blockedplayers

import com.netflix.games.social.ui.e.NavigationEvent

/**
 * What the blocked players view model asks its activity to do: the base view model's
 * [NavigationEvent]s under the blocked players activity's names.
 */
interface BlockedPlayersEvent {
    /** Nothing asked yet. */
    object Idle : BlockedPlayersEvent

    /** The last request was handled. */
    object Consumed : BlockedPlayersEvent

    companion object {
        val NavigateBack: BlockedPlayersEvent = NavigationEvent.NavigationBack
        val Retry: BlockedPlayersEvent = NavigationEvent.RetryConnectivity
    }
}
