package com.netflix.mediaclient.service.websocket

/** The websocket as the platform drives it. */
interface WebsocketBridge {
    fun start()

    fun getState(): Connection.ConnectionState

    /** False when no socket is open. */
    fun sendMessage(payload: String): Boolean
}
