package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.client.DiscoveryClient
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Gives callers both the discovery client and the user agent.
 */
internal interface DiscoveryUiAgent {
    fun discoveryClient(): DiscoveryClient
    fun currentUserAgent(): UserAgent?
    fun createWelcomeQuery(): WelcomeQuery
}
