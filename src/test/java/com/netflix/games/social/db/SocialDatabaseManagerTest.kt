/*
 * Runs SocialDatabaseManager on Robolectric's application with a handler that ignores every event.
 * It checks how each write method changes the stored relationship of the pair "me" and "p1". All
 * steps write and read that same pair through helpers that build an entry and read the stored
 * relationship back.
 */
package com.netflix.games.social.db

import org.robolectric.RuntimeEnvironment
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialDatabaseManagerTest {
    /**
     * A handler with no-op methods, so events fired by the writes have no effect on the test.
     */
    private val db = SocialDatabaseManager(RuntimeEnvironment.getApplication(), object : SocialEventHandler {
        override fun onFriendAdded(profile: Profile) {}
        override fun onFriendRemoved(profile: Profile) {}
        override fun onPresenceUpdated(info: PresenceInfo) {}
        override fun onBlockAdded(profile: Profile) {}
        override fun onBlockRemoved(profile: Profile) {}
    })

    /**
     * A complete entry for "me" and "p1" in which only the relationship varies; notification state
     * is NONE, presence is OFFLINE and the remaining fields are null.
     */
    private fun entry(relationship: SocialRelationship) = SocialPlayerEntry(
        "me", "p1", "handle", null, relationship, SocialNotificationState.NONE,
        PresenceStatus.OFFLINE, null, null, null, null
    )

    /**
     * Blocks on the suspend read. The !! fails the test if no row exists for the pair.
     */
    private fun stored() = runBlocking { db.getSocialPlayerEntry("me", "p1")!!.relationship }

    @Test
    fun relationshipRulesAreStored() = runBlocking {
        // declining a mutual invite keeps our own outgoing one
        db.rejectPlayerInvite(entry(SocialRelationship.MUTUAL_INVITE))
        // Declining a mutual invite leaves OUTGOING_INVITE stored.
        assertEquals(SocialRelationship.OUTGOING_INVITE, stored())
        // inviting a player who already invited us makes the invite mutual
        db.invitePlayer(entry(SocialRelationship.INCOMING_INVITE))
        assertEquals(SocialRelationship.MUTUAL_INVITE, stored())
        // a blocked player stays blocked whatever we send
        db.blockPlayer(entry(SocialRelationship.CONNECTED))
        db.invitePlayer(entry(SocialRelationship.BLOCKED))
        assertEquals(SocialRelationship.BLOCKED, stored())
        db.unblockPlayer(entry(SocialRelationship.BLOCKED))
        // An unblock stores NONE, not the relationship held before the block.
        assertEquals(SocialRelationship.NONE, stored())
    }
}
