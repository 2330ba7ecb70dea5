/*
 * Whether a player access change gave access or took it away.
 */
package com.netflix.games.player.access

enum class PlayerAccessEventType {
    ACCESS_GAINED,
    ACCESS_LOST
}
