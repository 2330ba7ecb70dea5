package com.netflix.mediaclient.util

import android.os.Build

object DeviceUtils {
    /** The Android release the device runs, such as "14". */
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE
}
