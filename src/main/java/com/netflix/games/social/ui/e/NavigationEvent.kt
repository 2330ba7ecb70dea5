package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.blockedplayers.BlockedPlayersEvent
import com.netflix.games.social.ui.viewmodel.SocialEvent

/**
 * Where a social screen asks its activity to go; screens add their own events beside these. The
 * activities read them as [SocialEvent]s or [BlockedPlayersEvent]s.
 */
interface NavigationEvent : SocialEvent, BlockedPlayersEvent {
    object NavigationBack : NavigationEvent

    object RetryConnectivity : NavigationEvent

    object BackToGame : NavigationEvent
}
