/*
 * Registers one broadcast receiver for a subclass's intent filters and runs each received intent
 * as a coroutine on the given dispatcher. The receiver waits for the platform's initialization
 * result before passing the intent to the subclass's handleCommand, and drops the intent if
 * initialization did not succeed.
 */
package com.netflix.games.internal.e

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseCommandReceiver(protected val logTag: String) {
    fun register(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        Log.d(logTag, "Registering headless command receiver")
        // Each register call makes a new scope and receiver, so calling it twice would deliver
        // every intent twice.
        val coroutineScope = CoroutineScope(dispatcher)
        val commandReceiver = CommandBroadcastReceiver(coroutineScope, platform)
        // The same receiver is registered for every filter, and RECEIVER_NOT_EXPORTED keeps other
        // apps from sending to it.
        intentFilters().forEach { intentFilter ->
            ContextCompat.registerReceiver(
                /* context = */ context,
                /* receiver = */ commandReceiver,
                /* filter = */ intentFilter,
                /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        Log.d(logTag, "Finished registering headless command receiver")
    }

    protected abstract fun intentFilters(): List<IntentFilter>

    protected abstract suspend fun handleCommand(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent
    )

    private inner class CommandBroadcastReceiver(
        private val scope: CoroutineScope,
        private val platform: NetflixPlatform
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // onReceive returns at once, and the command runs later in the scope.
            scope.launch {
                // Commands only run once the platform has finished initializing
                val success = platform.awaitInitialization().isSucceeded()
                if (!success) {
                    Log.d(logTag, "Platform couldn't initialize successfully. Headless command won't run.")
                    return@launch
                }
                handleCommand(context, platform, intent)
            }
        }
    }
}
