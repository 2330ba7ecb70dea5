/*
 * Fetches the SDK config and stores its value in SocialState, which is null when there is no
 * config agent. It then launches onConfigLoaded on the agent's dispatcher.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.state.SocialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadSdkConfig(collector: SocialUiAgentImpl) {
    val config = collector.sdkConfigAgent?.fetchConfig()
    SocialState.configValue.set(config?.value)
    launch(collector.dispatcher) {
        onConfigLoaded(config, collector)
    }
}
