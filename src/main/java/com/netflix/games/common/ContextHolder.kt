package com.netflix.games.common

import android.content.Context
import com.netflix.games.client.ApiClient
import com.netflix.games.events.GameEventLogger

/**
 * Holds the application context for the game feature agents: GameFeaturesAgent hands one to the
 * achievements UI agent as its [ApiClient] and to the social UI agent as its [GameEventLogger].
 */
class ContextHolder(context: Context) : ApiClient, GameEventLogger {
    val context: Context = context.applicationContext ?: context
}
