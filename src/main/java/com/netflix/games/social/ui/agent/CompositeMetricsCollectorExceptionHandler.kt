/*
 * Coroutine exception handler that logs any uncaught failure in a social UI coroutine.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is passed in, so callers decide which context slot this element fills.
 */
class CompositeMetricsCollectorExceptionHandler constructor(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception message is logged, not the stack trace, and the exception is not
        // rethrown.
        Log.e("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception.message)
    }
}
