package com.netflix.mediaclient.service.nrts.impl.delivery

import com.netflix.mediaclient.service.nrts.impl.log.NrtsEventListener

/** Where the message handlers hand events and the frames they could not read. */
internal interface EventSink : NrtsEventListener {
    fun reportParseError(rawMessage: String, cause: Throwable) = onParseError(rawMessage, cause)

    fun reportMissingMessages(msg: String) = onMissingMessages(msg)
}
