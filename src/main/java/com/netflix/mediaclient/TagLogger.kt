package com.netflix.mediaclient

/** [LogTag] under the name of the game detail page's companion (GdpFragment). */
typealias TagLogger = LogTag

/** The tag, under the getter name that the game detail page's companion calls. */
fun LogTag.getLogTag(): String = logTag
