package com.netflix.games.common

import android.content.Context
import com.netflix.games.client.ApiClient
import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.NoOpLogger
import com.netflix.games.events.GameEventLogger
import com.netflix.games.logging.Logger

/**
 * Holds the application context for the game feature agents: GameFeaturesAgent hands one to the
 * achievements UI agent as its [ApiClient] (connectivity of the device) and to the social UI agent
 * as its [GameEventLogger], which logs as the SDK's other clients do (NoOpLogger).
 */
class ContextHolder(context: Context) : ApiClient, GameEventLogger,
    ConnectivityApi by ConnectivityService(context), Logger by NoOpLogger() {
    val context: Context = context.applicationContext ?: context
}
