package com.netflix.mediaclient.ui.menu.help

import android.os.Environment
import android.os.StatFs

/**
 * The internal storage's free and total size, in GB, for the help page's device metadata.
 */
object StorageHelper {
    private const val BYTES_IN_GB = 1024.0 * 1024.0 * 1024.0

    fun getFreeInternalStorageInGB(): Double = dataStat().availableBytes / BYTES_IN_GB

    fun getTotalInternalStorageInGB(): Double = dataStat().totalBytes / BYTES_IN_GB

    private fun dataStat() = StatFs(Environment.getDataDirectory().absolutePath)
}
