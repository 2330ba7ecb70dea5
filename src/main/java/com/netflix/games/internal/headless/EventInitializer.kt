/*
 * Fetches the access API from the SDK's internal instance and registers one new automation event
 * handler, built on the given context; the platform and dispatcher go unused.
 */
package com.netflix.games.internal.headless

import android.content.Context
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.automation.AutomationEventHandler
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Relays the player-access events to the automation run.
 */
internal object EventInitializer : HeadlessInitializer {
    override fun initialize(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        NetflixGames.getInstanceInternal().getAccessApi().registerEventHandler(AutomationEventHandler(context))
    }
}
