/*
 * Handles two broadcast actions that run player-access work on the AccessApiImpl from NetflixGames
 * and then broadcast a matching completion action. BaseCommandReceiver registers these filters and
 * calls handleCommand only after the platform initializes.
 */
package com.netflix.games.internal.e

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

internal object AccessCommands : BaseCommandReceiver("nf_AccessCommands") {

    /**
     * Each action gets its own filter, and the base class registers one shared receiver for every
     * filter.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflix.games.CHECK_PLAYER_ACCESS",
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
        ).map { IntentFilter(it) }
    }

    override suspend fun handleCommand(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent
    ) {
        // An intent with no action returns without work, and unmatched actions fall through
        // silently.
        when (intent.action ?: return) {
            "com.netflix.games.CHECK_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().getAccessApi() as AccessApiImpl).checkPlayerAccess()
                Log.d(logTag, "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
                // Sent only after checkPlayerAccess returns.
                context.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
            }

            "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().getAccessApi() as AccessApiImpl).resetLastPlayerAccess()
                Log.d(logTag, "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
            }
        }
    }
}
