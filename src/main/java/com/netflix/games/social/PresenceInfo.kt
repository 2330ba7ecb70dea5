/*
 * A player's presence status, and whether they are playing the same game when that is known.
 */
package com.netflix.games.social

data class PresenceInfo(val playerId: String, val status: PresenceStatus, val isPlayingSameGame: Boolean?)
