/*
 * Accepts an incoming invite by handing the player entry straight to the social database manager,
 * with no checks or result.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class IncomingInviteAcceptor {
    suspend fun accept(database: SocialDatabaseManager, playerEntry: SocialPlayerEntry) {
        database.acceptIncomingInvite(playerEntry)
    }
}
