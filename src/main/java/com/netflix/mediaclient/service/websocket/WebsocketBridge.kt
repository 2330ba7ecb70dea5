package com.netflix.mediaclient.service.websocket

/** The websocket as the platform drives it. */
interface WebsocketBridge {
    fun start()

    /** The agent's name for [start]: opens the socket once a profile is active. */
    fun connect() = start()

    fun getState(): Connection.ConnectionState

    fun getStatus(): Connection.ConnectionStatus = getState().status

    /** The one socket carries every channel, so a channel is active while the socket is open. */
    fun isChannelActive(channelId: String): Boolean = getStatus() == Connection.ConnectionStatus.OPEN

    /** False when no socket is open. */
    fun sendMessage(payload: String): Boolean
}

/** The name the agent gives the bridge. */
typealias WebSocketConnection = WebsocketBridge
