package com.netflix.mediaclient

/**
 * One log record built up before it is written: a message, a throwable and the tag to write it
 * under (null: the caller's own tag). Callers use the properties or the with/getter forms.
 */
open class LogEntry {
    var tag: String? = null
    var message: String? = null
    var throwable: Throwable? = null

    fun withMessage(message: String?): LogEntry = apply { this.message = message }

    fun withThrowable(throwable: Throwable?): LogEntry = apply { this.throwable = throwable }

    fun tag(): String? = tag

    /** The tag, as the sign-up requests name it. */
    val prefix: String? get() = tag

    fun message(): String? = message

    fun throwable(): Throwable? = throwable
}

/** The name the sign-up requests use for a record of a caught exception. */
typealias ExceptionLogEntry = LogEntry
