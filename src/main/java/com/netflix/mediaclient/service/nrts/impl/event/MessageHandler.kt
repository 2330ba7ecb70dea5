package com.netflix.mediaclient.service.nrts.impl.event

/** Handles one NRTS frame of type [messageType]; MessageRouter picks it. */
internal interface MessageHandler {
    val messageType: String

    fun handle()
}
