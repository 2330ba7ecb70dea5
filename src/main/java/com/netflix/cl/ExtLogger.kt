package com.netflix.cl

import com.netflix.cl.model.event.session.SessionEnded

/**
 * Ends the latest open session of the named class (see Logger.getExclusiveSession); each call
 * returns false when no such session is open.
 */
object ExtLogger {
    @JvmStatic
    fun endExclusiveAction(name: String): Boolean =
        Logger.getExclusiveSession(name)?.let { Logger.endSession(it.id) } ?: false

    @JvmStatic
    fun cancelExclusiveAction(name: String): Boolean =
        Logger.getExclusiveSession(name)?.let { Logger.cancelSession(it.id) } ?: false

    /**
     * The failure's own event (ActionFailed) hides its strings and stays out of the build, so a
     * failed action is logged as ended, without its error.
     */
    @JvmStatic
    fun failedExclusiveAction(name: String, error: String?): Boolean =
        Logger.getExclusiveSession(name)?.let { Logger.endSession(SessionEnded(it)) } ?: false
}
