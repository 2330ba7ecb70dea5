package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.e.NavigationEvent

/**
 * What a social screen's view model asks its activity to do, under the activities' names: the
 * base view model's [NavigationEvent]s, and the friends list's request for its settings.
 */
interface SocialEvent {
    /** The friends list asks for the social settings screen. */
    object OpenSettings : NavigationEvent

    companion object {
        /** Ends the social flow, back to the game. */
        val Close: SocialEvent = NavigationEvent.BackToGame
        val Back: SocialEvent = NavigationEvent.NavigationBack
        val Retry: SocialEvent = NavigationEvent.RetryConnectivity
    }
}
