package com.netflix.games.gameconfiguration.client

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.reporting.MetricsReporter
import com.netflix.games.reporting.SdkApiReporting
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so only code within this class body, including its companion, can
 * build instances. The scope's context defaults to Dispatchers.IO.
 */
class GameConfigurationClient private constructor(
        private val configSource: ConfigurationSource,
        private val reporter: MetricsReporter,
        private val tag: String = "nf_GameConfigurationClientImpl",
        override val coroutineContext: CoroutineContext = Dispatchers.IO) :
        GameConfigurationApi, SdkApiReporting, CoroutineScope {

    companion object

    override fun reporter(): MetricsReporter {
        return reporter
    }

    override fun tag(): String {
        return tag
    }

    /**
     * Returns at once. The fetch runs in this scope, and the callback fires later, once per call.
     */
    override fun getExperimentationPlayerConfig(variables: Map<String, String>, callback: Callback<String>) {
        launch {
            val result: NetflixResult<String> = convertResult(configSource.fetchConfig(variables))

            // Deliver the result on the main thread.
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }
}
