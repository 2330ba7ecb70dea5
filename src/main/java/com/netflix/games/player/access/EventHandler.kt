package com.netflix.games.player.access

/** Receives player access events and the SDK UI's visibility changes. */
interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)

    fun onPlayerTransfer(info: PlayerTransferInfo)

    fun onNetflixUiShown()

    fun onNetflixUiHidden()
}
