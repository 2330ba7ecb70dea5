/*
 * Finds the NrtsAgent in the platform's agent registry and feeds its connection status flow into a
 * ConnectionStatusCollector bound to the given agent.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.connection.NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun listenToConnectionStatus(collector: SocialUiAgentImpl, userAgent: UserAgent) {
    // A missing platform or agent fails the cast below.
    val nrtsAgent = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry()?.getAgent("NrtsAgent") as NrtsAgent
    // collect suspends until the flow completes, so this call stays suspended while statuses keep
    // arriving.
    nrtsAgent.connectionStatus().collect(ConnectionStatusCollector(collector, userAgent))
}
