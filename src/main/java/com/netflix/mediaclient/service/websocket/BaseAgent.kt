/*
 * Gives a service agent one WebSocket connection, built from the device-auth, user and MSL agents
 * found in the registry, and exposes its status, channel checks, listener registration and text
 * sending through Connection. Until createCollector runs, the connection field is null, so queries
 * fall back to CLOSED or false and sends do nothing, while listeners still collect in the
 * composite collector.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MslAgent as MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppHandler as HandlerProvider

abstract class BaseAgent(
    context: com.netflix.nfgsdk.internal.PlatformClientContext,
    dependencies: List<String>,
    logger: com.netflix.games.cl.ClLogger
) : ServiceAgent(context, dependencies, logger), Connection {
    private var connection: WebSocketConnection? = null
    private val collector = CompositeConnectionListener()

    // Builds the connection from the agents it depends on.
    fun createCollector() {
        val appContext =
            context.getContext()
        val handler =
            HandlerProvider.handler
        val deviceId =
            (registry.getAgentByName("DeviceAuthAgent") as DeviceAuthAgent).getEsn()
        val userAgent =
            registry.getAgentByName("UserAgent") as UserAgent
        val mslAgent =
            registry.getAgentByName("MSLAgent") as MSLAgent
        // The same collector that addListener fills is handed to the factory, so listeners added
        // before or after this call go to the object the connection receives.
        connection = ConnectionFactory.create(appContext, handler, deviceId, userAgent, mslAgent, registry.getLifecycleProvider(), collector)
    }

    fun close() {
        connection?.connect()
    }

    // Reports CLOSED while no connection has been created.
    final override fun status(): Connection.ConnectionStatus {
        return connection?.getStatus() ?: Connection.ConnectionStatus.CLOSED
    }

    final override fun isActive(channelId: String): Boolean {
        return connection?.isChannelActive(channelId) ?: false
    }

    final override fun addListener(listener: ConnectionListener) {
        collector.addListener(listener)
    }

    /** Sends a text frame; false while no socket is open. */
    fun send(message: String): Boolean = connection?.sendMessage(message) ?: false
}
