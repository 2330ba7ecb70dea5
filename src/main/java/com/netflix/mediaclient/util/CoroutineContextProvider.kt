package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * The context added to the coroutines the SDK's screens launch: an uncaught failure is logged
 * instead of taking the game down.
 */
object CoroutineContextProvider {
    val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        Log.e("nf_coroutine", throwable, "Uncaught exception in an SDK coroutine")
    }
}
