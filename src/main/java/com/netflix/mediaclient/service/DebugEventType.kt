package com.netflix.mediaclient.service

/**
 * The kinds of debug event [DebugReporter] sends; the event's "type" field is the kind's name.
 */
enum class DebugEventType {
    SdkInit,
    Logout;

    fun typeName(): String = name
}
