package com.netflix.games.logging

/**
 * The SDK's logging sink. Messages are lambdas so that a logger that drops them never builds them.
 */
interface Logger {
    fun debug(tag: String, message: () -> String)

    fun info(tag: String, message: () -> String)

    fun warn(tag: String, message: () -> String)

    fun error(tag: String, message: () -> String)
}
