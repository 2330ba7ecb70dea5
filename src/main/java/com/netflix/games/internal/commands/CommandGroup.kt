package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import com.netflix.games.internal.e.BaseCommandReceiver
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * A headless command receiver whose commands are handled by [handle], logging under [logTag].
 */
abstract class CommandGroup(tag: String) : BaseCommandReceiver(tag) {
    fun logTag(): String = logTag

    abstract suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent)

    override suspend fun handleCommand(context: Context, platform: NetflixPlatform, intent: Intent) =
        handle(context, platform, intent)
}
