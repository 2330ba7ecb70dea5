/*
 * Derives, once at construction, the platform context, executor, application context, caller
 * package and store URIs that subclasses use to write values.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

internal abstract class getMetric(private val params: set) {
    protected val platformContext: PlatformClientContext = params.set()
    protected val executor: ExecutorService = params.getMetric()
    protected val appContext: Context = platformContext.getMetric()
    protected val callerPackage: String = platformContext.getMetric().packageName
    protected val storeUris: List<Uri> = params.diff()

    /**
     * Subclasses return the column key under which the JSON value is put into each ContentValues
     * update.
     */
    protected abstract fun diff(): String
}
