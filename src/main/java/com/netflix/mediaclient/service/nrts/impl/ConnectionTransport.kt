/*
 * Adapts a connection agent from the client's registry to NrtsTransport, forwarding open-state
 * checks and outgoing messages to it.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.connection.Connection
import com.netflix.mediaclient.service.connection.ConnectionAgent
import com.netflix.mediaclient.service.connection.OutgoingMessage

class ConnectionTransport(private val client: NrtsClient) : NrtsTransport {

    // Resolved on first use from the client's agent registry
    private val connectionAgent by lazy {
        // Throws IllegalArgumentException on first access when the registry holds no such agent.
        requireNotNull(client.agents().findAgent(ConnectionAgent::class.java)) as ConnectionAgent
    }

    override fun isOpen(): Boolean =
        connectionAgent.currentState() == Connection.State.OPEN

    override fun send(msg: OutgoingMessage) {
        connectionAgent.send(msg)
    }

    override fun sendText(msg: String): Boolean {
        // Returns true whenever sendText yields a non-null result.
        return connectionAgent?.sendText(msg)?.let {
            true
        } ?: false
    }
}
