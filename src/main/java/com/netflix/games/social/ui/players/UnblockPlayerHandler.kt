/*
 * Unblocks a player by passing the entry straight to the social database manager, with no checks
 * or result.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class UnblockPlayerHandler {
    suspend fun unblock(database: SocialDatabaseManager, playerEntry: SocialPlayerEntry) {
        database.unblockPlayer(playerEntry)
    }
}
