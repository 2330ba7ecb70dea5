package com.netflix.cl

/**
 * What the Logger needs from the app it runs in: a local log, a place for handled exceptions and
 * the clock.
 */
interface Platform {
    fun getLocalLogger(): LocalLogger

    fun getErrorReporter(): ErrorReporter

    fun getCurrentTimeInMs(): Long

    interface LocalLogger {
        fun isDebug(): Boolean

        fun debug(str: String)

        fun debug(str: String, vararg args: Any?)

        fun error(str: String)

        fun error(str: String, vararg args: Any?)
    }

    interface ErrorReporter {
        fun logHandledException(str: String)

        fun logHandledException(str: String, th: Throwable)
    }
}
