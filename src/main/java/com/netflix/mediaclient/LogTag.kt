package com.netflix.mediaclient

/**
 * Holds a log tag; a companion object extends it so that the class body logs with [logTag].
 */
open class LogTag(val logTag: String)
