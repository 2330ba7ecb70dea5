package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.core.DiscoveryUiComponent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Gives callers both the discovery UI component and the user agent.
 */
internal interface DiscoveryUiAgent {
    fun getUiComponent(): DiscoveryUiComponent
    fun getUserAgent(): UserAgent
}
