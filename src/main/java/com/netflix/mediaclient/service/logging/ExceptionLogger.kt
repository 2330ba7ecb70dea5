/*
 * Writes a handled throwable to the device log, then sends its stack trace text to the
 * client-logging Logger as an ExceptionOccurred event.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.mediaclient.Log

/**
 * Reports a handled exception as a client-logging ExceptionOccurred event.
 */
object ExceptionLogger {
    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e("nf_exceptionLogger", throwable, "Handled exception")
        Logger.logEvent(ExceptionOccurred(false, Log.getStackTraceString(throwable)))
    }
}
