package com.netflix.mediaclient

/**
 * Holds a log tag; a companion object extends it so that the class body logs with [logTag].
 */
open class LogTag(val logTag: String)

/** The names some callers give [LogTag]. */
typealias Logger = LogTag
typealias Loggable = LogTag
typealias LogTagged = LogTag
typealias TaggedLogger = LogTag
typealias TaggedLog = LogTag

/** [LogTag] under the name that Java callers cast to, where a typealias can't reach. */
open class LogTagProvider(logTag: String) : LogTag(logTag)

/** [LogTag] under the name of the screens' companions (SdkModerationActivity). */
typealias LogTagHolder = LogTag

/** [LogTag] under the name of the menu repository's companion. */
typealias LogTagBase = LogTag
