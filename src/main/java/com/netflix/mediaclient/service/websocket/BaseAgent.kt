package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.HandlerProvider

abstract class BaseAgent(
    private val context: com.netflix.nfgsdk.internal.PlatformClientContext,
    dependencies: List<String>,
    logger: com.netflix.games.cl.ClLogger
) : ServiceAgent(context, dependencies, logger), Connection {
    private var connection: WebSocketConnection? = null
    /**
     * Created once and passed to the connection, so listeners added before or after
     * createCollector all go through it.
     */
    private val collector = CompositeConnectionListener()

    // Builds the connection from the agents it depends on.
    fun createCollector() {
        // The registry must already hold DeviceAuthAgent, UserAgent and MSLAgent; otherwise the
        // casts below throw.
        val appContext =
            context.getAndroidContext()
        val handler =
            HandlerProvider.handler
        val deviceId =
            (registry.getAgentByName("DeviceAuthAgent") as DeviceAuthAgent).getDeviceIdentity().getId()
        val userAgent =
            registry.getAgentByName("UserAgent") as UserAgent
        val mslAgent =
            registry.getAgentByName("MSLAgent") as MSLAgent
        connection = ConnectionFactory.create(appContext, handler, deviceId, userAgent, mslAgent, getRegistry().getConfiguration(), collector)
    }

    fun close() {
        // Does nothing until createCollector has run.
        connection?.connect()
    }

    // Reports CLOSED while no connection has been created.
    final override fun status(): Connection.ConnectionStatus {
        return connection?.getStatus() ?: Connection.ConnectionStatus.CLOSED
    }

    final override fun isActive(channelId: String): Boolean {
        // False while no connection has been created.
        return connection?.isChannelActive(channelId) ?: false
    }

    final override fun addListener(listener: ConnectionListener) {
        collector.addListener(listener)
    }
}
