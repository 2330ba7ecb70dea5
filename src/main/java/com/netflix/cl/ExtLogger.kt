package com.netflix.cl

import com.netflix.cl.model.event.session.action.ActionFailed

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

    @JvmStatic
    fun failedExclusiveAction(name: String, error: String?): Boolean =
        Logger.getExclusiveSession(name)?.let { Logger.endSession(ActionFailed(it, error)) } ?: false
}
