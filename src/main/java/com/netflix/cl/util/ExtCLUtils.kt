/*
 * Builds an Error from a type, an optional message and the throwable's full stack trace text.
 */
package com.netflix.cl.util

import com.netflix.cl.model.Error

object ExtCLUtils {
    @JvmStatic
    fun toError(errorType: String, message: String?, throwable: Throwable): Error =
        Error(errorType, message, throwable.stackTraceToString())
}
