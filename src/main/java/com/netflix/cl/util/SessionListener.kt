/*
 * Callbacks for a session's start and end; the end callback also gets the SessionEnded event.
 */
package com.netflix.cl.util

import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

interface SessionListener {
    fun onStartSession(session: Session)

    fun onEndSession(session: Session, sessionEnded: SessionEnded)
}
