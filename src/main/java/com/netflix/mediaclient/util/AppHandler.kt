package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/**
 * The handler of the app's main thread.
 */
object AppHandler {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
