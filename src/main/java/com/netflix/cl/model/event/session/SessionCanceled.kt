/*
 * A SessionEnded with no extra fields; its JSON is SessionEnded's, and only its context type
 * differs.
 */
package com.netflix.cl.model.event.session

class SessionCanceled(
    session: Session,
) : SessionEnded(session) {
    init {
        addContextType("SessionCanceled")
    }
}
