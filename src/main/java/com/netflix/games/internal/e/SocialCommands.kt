/*
 * Maps one headless broadcast action to opening the social modal for a given player through the
 * NetflixGames social API.
 */
package com.netflix.games.internal.e

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatform

object SocialCommands : CommandHandler("nf_SocialCommands") {
    private const val ACTION_HEADLESS_SHOW_SOCIAL_ACTION_SHEET = "com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET"

    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            ACTION_HEADLESS_SHOW_SOCIAL_ACTION_SHEET,
        ).map { IntentFilter(it) }
    }

    override suspend fun handle(
        context: Context,
        netflixPlatform: NetflixPlatform,
        intent: Intent
    ) {
        // playerGuid is required, and the !! throws NullPointerException when it is absent. No
        // completion broadcast is sent in either case.
        val playerId = intent.getStringExtra("playerGuid")!!
        NetflixGames.getInstance().getSocialApi().showSocialModal(playerId)
    }
}
