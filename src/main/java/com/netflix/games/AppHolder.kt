package com.netflix.games

import android.app.Application
import android.content.Context

object AppHolder {
    lateinit var app: Application
        private set

    /**
     * Keeps the application of the given context so the SDK can be created from it later.
     */
    @JvmStatic
    fun attach(application: Context) {
        // Keeps the applicationContext rather than the given context. The cast throws if that
        // context is not an Application.
        app = application.applicationContext as Application
    }
}
