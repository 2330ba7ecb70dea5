/*
 * Blocks a player in the local social database by forwarding the entry to the given database
 * manager.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

class LocalPlayerBlocker {
    suspend operator fun invoke(selfDelegate: SocialDatabaseManager, playerEntry: SocialPlayerEntry) {
        selfDelegate.blockPlayer(playerEntry)
    }
}
