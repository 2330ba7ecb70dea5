/*
 * Fetches experimentation player configuration off the main thread and hands it to a callback on
 * the main thread. Each request is launched in the client's own coroutine scope, whose context
 * defaults to the IO dispatcher, and its result passes through logResult before delivery.
 * Instances are built only through the companion factory.
 */
package com.netflix.games.gameconfiguration.client

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameConfigurationClient private constructor(
        private val configSource: ConfigurationSource,
        override val logger: Logger,
        override val tag: String = "nf_GameConfigurationClientImpl",
        override val coroutineContext: CoroutineContext = Dispatchers.IO) :
        GameConfigurationApi, Loggable, CoroutineScope {

    override fun getExperimentationPlayerConfig(variables: Map<String, String>, callback: Callback<String>) {
        // The launched job is not returned, so the caller learns the outcome only through the
        // callback.
        launch {
            val result: NetflixResult<String> = logResult(configSource.fetchConfiguration(variables))

            // Deliver the result on the main thread.
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    companion object {
        /**
         * Keeps the constructor private, so callers see only the GameConfigurationApi interface,
         * with the default tag and IO context.
         */
        internal fun create(configSource: ConfigurationSource, logger: Logger): GameConfigurationApi =
            GameConfigurationClient(configSource, logger)
    }
}
