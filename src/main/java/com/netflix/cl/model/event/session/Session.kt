package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.Event

/**
 * Something that lasts: the Logger gives it its id when it starts and records its end as a
 * SessionEnded.
 */
abstract class Session : Event() {
    init {
        addContextType("Session")
    }
}
