/*
 * A Logger that discards every call without invoking the message lambdas, so no message text is
 * ever built.
 */
package com.netflix.games

import com.netflix.games.logging.Logger

class NoOpLogger : Logger {
    override fun debug(tag: String, message: () -> String) = Unit

    override fun info(tag: String, message: () -> String) = Unit

    override fun warn(tag: String, message: () -> String) = Unit

    override fun error(tag: String, message: () -> String) = Unit

    companion object
}
