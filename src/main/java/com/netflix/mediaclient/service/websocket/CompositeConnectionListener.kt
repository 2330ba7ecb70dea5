package com.netflix.mediaclient.service.websocket

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every connection event on to each listener added so far, in the order they were added.
 */
internal class CompositeConnectionListener : ConnectionListener {
    private val listeners = CopyOnWriteArrayList<ConnectionListener>()

    fun addListener(listener: ConnectionListener) {
        listeners.addIfAbsent(listener)
    }

    override fun onConnected(state: Connection.ConnectionState) {
        listeners.forEach { it.onConnected(state) }
    }

    override fun onDisconnected() {
        listeners.forEach { it.onDisconnected() }
    }

    override fun onMessage(message: String) {
        listeners.forEach { it.onMessage(message) }
    }

    /** The socket stays open in the background while any listener asks for it. */
    override fun keepOpenInBackground(): Boolean = listeners.any { it.keepOpenInBackground() }
}
