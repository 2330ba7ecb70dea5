package com.netflix.mediaclient.service.logging

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file of the client-logging state.
 */
object LoggingStoreFactory {
    @JvmStatic
    fun create(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("nf_logging", Context.MODE_PRIVATE)
}
