package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Receives the outcome of ServiceAgent.initialize, on the main thread.
 */
interface AgentInitCallback {
    fun onAgentInitComplete(agent: Agent, status: Status)
}
