package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's visibility changes: true each time it comes to the foreground, false each time it goes
 * to the background.
 */
fun AppVisibility.visibilityFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : AppVisibility.ForegroundListener {
        override fun onForeground(appVisibility: AppVisibility) {
            trySend(true)
        }

        override fun onBackground(appVisibility: AppVisibility) {
            trySend(false)
        }
    }
    addForegroundListener(listener)
    awaitClose { removeForegroundListener(listener) }
}
