/*
 * Forwards each ClLogger call straight to static logging singletons: events and sessions go to
 * Logger, errors go to ExceptionLogger, and return values are passed through unchanged.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.service.logging.ExceptionLogger

class DefaultClLogger : ClLogger {
    override fun logEvent(event: DiscreteEvent) {
        Logger.logEvent(event)
    }

    override fun logError(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    /**
     * The nullable Long from Logger.startSession is returned as is; a null is not handled here.
     */
    override fun startSession(session: Session): Long? {
        return Logger.startSession(session)
    }

    override fun endSession(session: SessionEnded): Boolean {
        return Logger.endSession(session)
    }
}
