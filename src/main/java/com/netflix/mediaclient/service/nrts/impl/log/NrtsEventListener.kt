/*
 * NRTS event and error callbacks, each with an empty default so implementers override selectively.
 */
package com.netflix.mediaclient.service.nrts.impl.log

import com.netflix.mediaclient.service.nrts.model.NrtsEvent

interface NrtsEventListener {

    fun onEvent(event: NrtsEvent) {}

    fun onParseError(rawMessage: String, cause: Throwable) {}

    fun onMissingMessages(msg: String) {}

}
