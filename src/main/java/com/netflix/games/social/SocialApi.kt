/*
 * Declares the social operations a game can call: handlers register and unregister for social
 * events, friend and block lists arrive through callbacks, and friend removal also reports back by
 * callback.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

interface SocialApi {
    fun registerEventHandler(handler: SocialEventHandler)

    fun unregisterEventHandler(handler: SocialEventHandler)

    fun getFriends(callback: Callback<List<Profile>>)

    fun getBlocks(callback: Callback<List<Profile>>)

    fun removeFriend(id: String, callback: Callback<String>)

    /** Presence of the given players, keyed by player id. */
    fun getPresenceInfo(ids: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)

    /**
     * These modal methods take only a player id and return nothing, so callers get no result from
     * them.
     */
    fun showSocialModal(id: String)

    fun showBlockPlayerModal(id: String)

    fun showReportPlayerModal(id: String)
}
