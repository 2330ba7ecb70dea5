package com.netflix.games.player.profiles

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps track of handlers that will be notified on profile updates.
 */
internal class ProfileEventRegistry {
    /**
     * A concurrent set lets handlers be added or removed while a notification is iterating, and
     * registering the same handler twice keeps only one entry.
     */
    private val handlers = ConcurrentHashMap.newKeySet<ProfileEventHandler>()

    fun addHandler(handler: ProfileEventHandler) {
        handlers.add(handler)
    }

    fun removeHandler(handler: ProfileEventHandler) {
        handlers.remove(handler)
    }

    fun notifyProfileUpdated(newProfile: Profile) {
        handlers.forEach { it.onProfileUpdated(newProfile) }
    }
}
