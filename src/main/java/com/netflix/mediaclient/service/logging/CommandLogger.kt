package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.Session

/**
 * Logs a user command (a profile picked, a button pressed) as a session that ends as soon as it
 * starts.
 */
object CommandLogger {
    @JvmStatic
    fun logCommand(command: Session) {
        Logger.endSession(Logger.startSession(command))
    }
}
