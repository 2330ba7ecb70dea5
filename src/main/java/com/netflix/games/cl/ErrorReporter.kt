/*
 * Builds ErrorOccurred events from an error type plus either a Status or a tag and message, and
 * sends them through the injected ClLogger. All three public overloads end in sendError, which
 * adds the gameplay session id and SDK type from NetflixPlatformProvider.
 */
package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorReporter(private val logger: ClLogger) {

    fun reportError(type: ErrorType, status: Status) {
        // A null status detail becomes an empty tag, and the error is always marked fatal.
        reportError(type, status.getDetail() ?: "", status, true)
    }

    fun reportError(type: ErrorType, tag: String, message: String) {
        // The message doubles as the title, and the error is always fatal.
        sendError(type, tag, message, message, true)
    }

    fun reportError(type: ErrorType, tag: String, status: Status, isFatal: Boolean) {
        // The message is the status code's numeric value as a string, and the title is the code's
        // enum name.
        sendError(type, tag, status.getStatusCode().getValue().toString(), status.getStatusCode().name, isFatal)
    }

    private fun sendError(type: ErrorType, tag: String, message: String, title: String, isFatal: Boolean) {
        logger.logEvent(
            event = ErrorOccurred(
                null,
                type,
                null,
                ErrorDetails(title, message, isFatal, null, arrayOf(tag)),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
