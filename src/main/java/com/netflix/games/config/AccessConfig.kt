package com.netflix.games.config

/**
 * What the access check reads from the device state: whether it can reach the server now.
 */
fun interface AccessConfig {
    fun isOnline(): Boolean
}
