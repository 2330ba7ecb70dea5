/*
 * Suspends while the database manager records an invite for the given player entry, adding no
 * checks of its own.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun inviteEntry(socialDatabaseManager: SocialDatabaseManager, socialPlayerEntry: SocialPlayerEntry) {
    socialDatabaseManager.invitePlayer(socialPlayerEntry)
}
