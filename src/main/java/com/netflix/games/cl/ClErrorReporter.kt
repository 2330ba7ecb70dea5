package com.netflix.games.cl

import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status

/**
 * The NRTS logger's form of [ErrorReporter]: the description is the error's tag, and an error to
 * be sent now is reported as fatal.
 */
class ClErrorReporter(logger: ClLogger) {
    private val reporter = ErrorReporter(logger)

    fun reportError(errorType: ErrorType, errorDescription: String, status: Status, sendNow: Boolean) {
        reporter.reportError(errorType, errorDescription, status, sendNow)
    }
}
