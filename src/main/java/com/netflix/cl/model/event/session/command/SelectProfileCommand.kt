/*
 * A Session with no fields of its own; it adds only its context type after "Session".
 */
package com.netflix.cl.model.event.session.command

import com.netflix.cl.model.event.session.Session

class SelectProfileCommand : Session() {
    init {
        addContextType("SelectProfileCommand")
    }
}
