package com.netflix.games.internal.e

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * A headless command receiver whose commands are handled by [handle], logging under [tag].
 */
abstract class CommandHandler(val tag: String) : BaseCommandReceiver(tag) {
    abstract suspend fun handle(context: Context, netflixPlatform: NetflixPlatform, intent: Intent)

    override suspend fun handleCommand(context: Context, platform: NetflixPlatform, intent: Intent) =
        handle(context, platform, intent)
}
