package com.netflix.mediaclient.service.websocket

/**
 * Hears the websocket connection: connected (authenticated), disconnected, and every message that
 * is not a control message.
 */
interface ConnectionListener {
    fun onConnected(state: Connection.ConnectionState)

    fun onDisconnected()

    fun onMessage(message: String)

    /** True when the connection should stay open while the app is in the background. */
    fun keepOpenInBackground(): Boolean
}
