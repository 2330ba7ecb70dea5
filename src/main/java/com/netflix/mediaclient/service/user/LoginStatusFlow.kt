package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

/**
 * A [Flow] to observe login status (true for login and false for logout)
 */
fun loginStatusFlow(userAgent: UserAgent): Flow<Boolean> =
    callbackFlow {
        val producerListener = ProducerLoginListener(this)
        userAgent.addListener(producerListener)
        // Keeps the flow open until the collector cancels, then removes the listener so no values
        // are sent after close.
        awaitClose { userAgent.removeListener(producerListener) }
    }
