package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.connection.Connection
import com.netflix.mediaclient.service.connection.ConnectionAgent
import com.netflix.mediaclient.service.connection.OutgoingMessage

class ConnectionTransport(private val metrics: NrtsClient) : NrtsTransport {

    // Resolved on first use from the client's agent registry
    private val validator by lazy {
        // Throws IllegalArgumentException on first access when no ConnectionAgent is registered.
        // Every method of this transport depends on it.
        requireNotNull(metrics.agents().findAgent(ConnectionAgent::class.java)) as ConnectionAgent
    }

    override fun isOpen(): Boolean =
        validator.currentState() == Connection.State.OPEN

    override fun send(msg: OutgoingMessage) {
        validator.send(msg)
    }

    override fun sendText(msg: String): Boolean {
        // Gives true for any non-null result from the agent and false only for a null one.
        return validator?.sendText(msg)?.let {
            true
        } ?: false
    }
}
