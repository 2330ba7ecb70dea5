package com.netflix.games.social.ui.findfriends

/**
 * What the find friends screen asks its activity to do: go back, load again, or end the whole
 * social flow.
 */
sealed interface FindFriendsEvent {
    object Back : FindFriendsEvent

    object Load : FindFriendsEvent

    object FinishFlow : FindFriendsEvent
}
