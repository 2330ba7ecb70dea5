package com.netflix.games.common

import android.content.Context
import com.netflix.games.client.ApiClient
import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.events.GameEventLogger

/**
 * Holds the application context for the game feature agents: GameFeaturesAgent hands one to the
 * achievements UI agent as its [ApiClient] (connectivity of the device) and to the social UI agent
 * as its [GameEventLogger].
 */
class ContextHolder(context: Context) : ApiClient, GameEventLogger,
    ConnectivityApi by ConnectivityService(context) {
    val context: Context = context.applicationContext ?: context
}
