package com.netflix.mediaclient.service.user.util

import android.content.Context

/** Whether a request's context can still take its result: not once its application is gone. */
object ContextState {
    fun isInvalid(context: Context?): Boolean = context?.applicationContext == null
}
