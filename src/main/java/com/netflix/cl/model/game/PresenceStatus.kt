/*
 * Gives a player's presence, which is online or notAvailable.
 */
package com.netflix.cl.model.game

enum class PresenceStatus {
    online,
    notAvailable
}
