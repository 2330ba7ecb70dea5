/*
 * Abstracts the logging backend behind session start and end, event and error calls, so
 * ErrorReporter can take any implementation.
 */
package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

interface ClLogger {
    fun startSession(session: Session): Long?
    fun endSession(session: SessionEnded): Boolean
    fun logEvent(event: DiscreteEvent)
    fun logError(throwable: Throwable)
}
