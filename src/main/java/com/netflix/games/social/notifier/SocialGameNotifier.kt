package com.netflix.games.social.notifier

import com.netflix.games.social.PresenceStatus

/**
 * Told of each social event that is sent on to the game's handlers, before they get it: the
 * social agent's events tracker reports them.
 */
interface SocialGameNotifier {
    fun onFriendAdded(playerId: String)

    fun onFriendRemoved(playerId: String)

    fun onPresenceUpdated(playerId: String, status: PresenceStatus)

    fun onBlockAdded(playerId: String)

    fun onBlockRemoved(playerId: String)
}
