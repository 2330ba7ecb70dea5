/*
 * Logs each connection status, then updates the agent's connected flag. Connected sets it to true
 * and, only for an activated current profile, refreshes the session; Disconnected clears it.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.connection.ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStatusCollector(private val collector: SocialUiAgentImpl, private val userAgent: UserAgent) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        Log.debug("nf_socialUiAgentImpl", "listenToConnectionStatus: $value")
        when (value) {
            is ConnectionStatus.Connected -> {
                collector.isConnected = true
                // An unactivated profile still counts as connected, but its session is left as it
                // was.
                if (userAgent.isCurrentProfileActivated) {
                    collector.session.refresh()
                }
            }
            is ConnectionStatus.Disconnected -> collector.isConnected = false
        }
    }
}
