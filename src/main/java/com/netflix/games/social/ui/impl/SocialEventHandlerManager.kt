/*
 * Forwards social events to the game notifier and then to every registered handler. Friend and
 * presence events depend on the friend setting, and block events on the block setting. Because the
 * manager is itself a SocialEventHandler, it can stand in for a single handler, while addHandler
 * and removeHandler change the set it forwards to.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialSettings
import com.netflix.games.social.notifier.SocialGameNotifier
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap

internal class SocialEventHandlerManager(
    private val notifier: SocialGameNotifier,
    private val settings: SocialSettings,
) : SocialEventHandler {
    private val logTag = "nf_social_event_handler_manager"

    // Thread-safe set of registered handlers.
    private val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

    /**
     * Adding the same handler twice keeps one entry because the set ignores duplicates, so that
     * handler still receives each event once.
     */
    fun addHandler(handler: SocialEventHandler) {
        Log.d(logTag, "registerSocialEventHandler")
        handlers.add(handler)
    }

    fun removeHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    /**
     * When the setting is off, the event is dropped entirely, and neither the notifier nor any
     * handler sees it.
     */
    override fun onFriendAdded(profile: Profile) {
        if (settings.isFriendEnabled) {
            Log.d(logTag, "sending onFriendAdded (${profile.handle}) event to game (${handlers.size})")
            notifier.onFriendAdded(profile.playerId)
            // The notifier gets only the player id, before the handlers get the full Profile. The
            // concurrent key set lets handlers be added or removed during this loop without a
            // ConcurrentModificationException.
            handlers.forEach { it.onFriendAdded(profile) }
        }
    }

    override fun onFriendRemoved(profile: Profile) {
        if (settings.isFriendEnabled) {
            Log.d(logTag, "sending onFriendRemoved (${profile.handle}) event to game (${handlers.size})")
            notifier.onFriendRemoved(profile.playerId)
            handlers.forEach { it.onFriendRemoved(profile) }
        }
    }

    override fun onPresenceUpdated(info: PresenceInfo) {
        // Presence depends on the friend setting, so turning friends off also silences presence
        // updates.
        if (settings.isFriendEnabled) {
            Log.d(logTag, "sending onPresenceUpdated event to game (${handlers.size})")
            notifier.onPresenceUpdated(info.playerId, info.status)
            handlers.forEach { it.onPresenceUpdated(info) }
        }
    }

    override fun onBlockAdded(profile: Profile) {
        if (settings.isBlockEnabled) {
            Log.d(logTag, "sending onBlockAdded event to game (${handlers.size})")
            notifier.onBlockAdded(profile.playerId)
            handlers.forEach { it.onBlockAdded(profile) }
        }
    }

    override fun onBlockRemoved(profile: Profile) {
        if (settings.isBlockEnabled) {
            Log.d(logTag, "sending onBlockRemoved event to game (${handlers.size})")
            notifier.onBlockRemoved(profile.playerId)
            handlers.forEach { it.onBlockRemoved(profile) }
        }
    }
}
