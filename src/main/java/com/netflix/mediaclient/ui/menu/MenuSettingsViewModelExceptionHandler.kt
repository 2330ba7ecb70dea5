/*
 * Coroutine exception handler for the menu settings view model that only logs uncaught coroutine
 * exceptions under the view model's log tag; the caller supplies the context key.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs exceptions caught in the view model's coroutines.
 */
class MenuSettingsViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception is only written to the log, and the context argument is not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.write(
            MenuSettingsViewModel.logTag,
            "CoroutineExceptionHandler caught exception $exception"
        )
    }
}
