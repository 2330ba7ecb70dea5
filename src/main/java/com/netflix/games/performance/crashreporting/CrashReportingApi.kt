package com.netflix.games.performance.crashreporting

import java.io.File

interface CrashReportingApi {
    /** The id under which this SDK build's symbols are found. */
    fun getSymbolicationId(): String

    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(message: String)

    fun addAttribute(key: String, value: String)

    fun addAttachment(file: File)

    fun removeAllAttachments()
}
