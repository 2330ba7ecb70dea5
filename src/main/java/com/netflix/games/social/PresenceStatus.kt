/*
 * Maps a player's integer presence code to ONLINE or OFFLINE, and back through value.
 */
package com.netflix.games.social

/** Online/offline presence status for a player. */
enum class PresenceStatus(val value: Int) {
    ONLINE(0),
    OFFLINE(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PresenceStatus {
            // Unknown codes, for example 7 or -1, fall back to OFFLINE rather than throwing.
            return when (value) {
                0    -> ONLINE
                1    -> OFFLINE
                else -> OFFLINE
            }
        }
    }
}
