package com.netflix.mediaclient.util

import android.content.Context
import android.content.res.Configuration

/**
 * The device facts that web pages are asked for.
 */
object DeviceInfo {
    /** "tablet" for a large or extra-large screen, "phone" otherwise. */
    fun getDeviceCategory(context: Context): String {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    }
}
