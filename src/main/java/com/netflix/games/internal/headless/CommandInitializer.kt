/*
 * Hands the same context, platform and dispatcher to each of five command receivers so each can
 * register itself; the initializer keeps no state of its own.
 */
package com.netflix.games.internal.headless

import android.content.Context
import com.netflix.games.internal.commands.AchievementCommands
import com.netflix.games.internal.commands.BlobStoreCommands
import com.netflix.games.internal.e.AccessCommands
import com.netflix.games.internal.e.LoginCommands
import com.netflix.games.internal.e.SocialCommands
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Registers the receivers of the headless commands.
 */
internal object CommandInitializer : HeadlessInitializer {
    override fun initialize(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        // Receivers register one after another in list order; if one register call throws, the
        // receivers after it in the list are not registered.
        listOf(AccessCommands, LoginCommands, SocialCommands, AchievementCommands, BlobStoreCommands)
            .forEach { it.register(context, platform, dispatcher) }
    }
}
