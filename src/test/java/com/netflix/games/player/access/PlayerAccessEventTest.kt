/*
 * Checks how PlayerAccessEvent derives its type: in each of the four cases, a non-null first
 * player gives ACCESS_GAINED and a null one gives ACCESS_LOST, whatever the second player is.
 */
package com.netflix.games.player.access

import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerAccessEventTest {
    private val player = PlayerAccessInfo("p1", MembershipStatus.MEMBER)
    private val other = PlayerAccessInfo("p2", MembershipStatus.GUEST)

    @Test
    fun accessIsGainedWhileAPlayerHasItAndLostWhenNobodyHas() {
        assertEquals(PlayerAccessEventType.ACCESS_GAINED, PlayerAccessEvent(player, null).eventType())
        assertEquals(PlayerAccessEventType.ACCESS_GAINED, PlayerAccessEvent(other, player).eventType())
        assertEquals(PlayerAccessEventType.ACCESS_LOST, PlayerAccessEvent(null, player).eventType())
        assertEquals(PlayerAccessEventType.ACCESS_LOST, PlayerAccessEvent(null, null).eventType())
    }
}
