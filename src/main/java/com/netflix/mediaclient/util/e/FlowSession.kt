package com.netflix.mediaclient.util.e

import java.util.UUID

/**
 * The sign-in flow's session id, which the OAuth2 sign-in page logs and puts in its errors'
 * tracking info ("flwssn="): one per app process.
 */
object FlowSession {
    private val flowSession = UUID.randomUUID().toString()

    @JvmStatic
    fun id(): String = flowSession
}
