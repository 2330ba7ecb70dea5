package com.netflix.games.social.ui.a

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.ui.agent.SocialUiAgentImpl

/**
 * Runs a database action for a player entry with the agent's database manager.
 */
class DatabaseEntryTask(
    private val action: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    private val collector: SocialUiAgentImpl,
    private val entry: SocialPlayerEntry
) {

    /**
     * databaseManager is read each time update runs, not at construction; every call repeats the
     * action.
     */
    val update: suspend () -> Unit = {
        action(collector.databaseManager, entry)
    }
}
