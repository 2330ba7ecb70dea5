/*
 * Feeds the app's visibility changes to the social UI agent. collectDiff gets the lifecycle
 * provider from the platform's agent registry and turns it into a Boolean visibility flow. It
 * wraps that flow in a foreground flow and collects it with a foreground collector built from the
 * caller's scope and the agent.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.a.AppForegroundCollector
import com.netflix.games.social.ui.a.ForegroundFlow as AppForegroundFlow
import com.netflix.games.social.ui.agent.SocialUiAgentImpl as SocialPlayersController
import com.netflix.mediaclient.android.app.visibilityFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class AppForegroundWatcher(
    private val metricsCollector: SocialPlayersController
) {
    // Fails with a NullPointerException when the platform or its app state is not available yet.
    suspend fun collectDiff(coroutineScope: CoroutineScope) {
        val appState = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getLifecycleProvider()!!
        val appSessionFlow: Flow<Boolean> = appState.visibilityFlow()

        // The scope and agent pass through unchanged; this class holds no state besides the agent.
        AppForegroundFlow(appSessionFlow).collect(
            AppForegroundCollector(
                coroutineScope,
                metricsCollector
            )
        )
    }
}
