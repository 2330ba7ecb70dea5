package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent

/** Builds the agent's websocket for this device (its id is the socket's client id). */
internal object ConnectionFactory {
    fun create(
        context: Context,
        handler: Handler,
        deviceId: String,
        userAgent: UserAgent,
        msl: MslAgent,
        appVisibility: AppVisibility,
        listener: ConnectionListener,
    ): WebSocketConnection =
        WebsocketBridgeImpl(context, handler, deviceId, userAgent, msl, appVisibility, listener)
}
