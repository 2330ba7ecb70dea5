/*
 * A single shared coroutine context element handles uncaught coroutine exceptions by logging them
 * under the menu settings view model's tag, and does nothing more.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Because it is keyed by CoroutineExceptionHandler, adding it to a context replaces any handler
 * already there.
 */
val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
  CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable
  ) {
    Log.e(MenuSettingsViewModel.Companion.logTag, "CoroutineExceptionHandler caught exception $exception")
  }
}
