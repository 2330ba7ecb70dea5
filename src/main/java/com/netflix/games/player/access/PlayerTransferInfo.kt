package com.netflix.games.player.access

/**
 * A guest player who became a member, and whether the guest's progress moves to the member.
 */
data class PlayerTransferInfo(
    val memberPlayerId: String,
    val guestPlayerId: String,
    val transferFromGuest: Boolean
)
