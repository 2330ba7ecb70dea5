/*
 * Receives a game's social events: friends or blocks added and removed, and changes in a friend's
 * presence.
 */
package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

interface SocialEventHandler {
    fun onFriendAdded(profile: Profile)

    fun onFriendRemoved(profile: Profile)

    fun onPresenceUpdated(info: PresenceInfo)

    fun onBlockAdded(profile: Profile)

    fun onBlockRemoved(profile: Profile)
}
