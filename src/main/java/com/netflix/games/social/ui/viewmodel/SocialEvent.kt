package com.netflix.games.social.ui.viewmodel

/** What a social screen's view model asks its activity to do. */
sealed interface SocialEvent {
    object Close : SocialEvent
    object Back : SocialEvent
    object OpenSettings : SocialEvent
    object Retry : SocialEvent
}
