package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.websocket.BaseAgent

/** What the NRTS manager needs of its agent: the websocket agent it depends on. */
internal class NrtsCallbacks(private val agent: NrtsAgent) {
    fun websocket(): BaseAgent? = agent.registry.getAgentByName("WebsocketAgent") as? BaseAgent
}
