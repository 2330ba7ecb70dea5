/*
 * Lists five friendship states, from not connected through pending invites to blocked.
 */
package com.netflix.cl.model.game

enum class FriendshipStatus {
    notConnected,
    inviteSent,
    inviteReceived,
    connected,
    blocked
}
