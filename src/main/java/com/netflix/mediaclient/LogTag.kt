package com.netflix.mediaclient

/**
 * Holds a log tag; a companion object extends it so that the class body logs with [logTag].
 */
open class LogTag(val logTag: String)

/** The names some callers give [LogTag]. */
typealias Logger = LogTag
typealias Loggable = LogTag
typealias LogTagged = LogTag
typealias LogTagProvider = LogTag
typealias TaggedLog = LogTag
