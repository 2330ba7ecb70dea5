package com.netflix.games.social.ui.e

/**
 * Where a social screen asks its activity to go; screens add their own events beside these.
 */
interface NavigationEvent {
    object NavigationBack : NavigationEvent

    object RetryConnectivity : NavigationEvent

    object BackToGame : NavigationEvent
}
