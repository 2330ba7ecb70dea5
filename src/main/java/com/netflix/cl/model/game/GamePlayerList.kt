/*
 * Names the four player lists: friends, incoming requests, suggestions, blocked players.
 */
package com.netflix.cl.model.game

enum class GamePlayerList {
    friendsList,
    incomingFriendRequestsList,
    suggestedFriendsList,
    blockedPlayerList
}
