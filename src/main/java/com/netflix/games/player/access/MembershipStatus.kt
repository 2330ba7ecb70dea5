/*
 * The membership tiers a player with access can have.
 */
package com.netflix.games.player.access

enum class MembershipStatus {
    GUEST,
    REGISTERED_GUEST,
    MEMBER
}
