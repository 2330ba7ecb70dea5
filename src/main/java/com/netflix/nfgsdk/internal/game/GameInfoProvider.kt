package com.netflix.nfgsdk.internal.game

/** The game's current play session id, which the stats events carry. */
fun interface GameInfoProvider {
    fun gameInfo(): String?
}
