package com.netflix.nfgsdk.internal.storage

import android.content.ContentValues
import android.net.Uri
import com.netflix.mediaclient.Log

/**
 * Writes a value, serialized as JSON, to every store URI of the given set.
 */
internal abstract class diff<out T>(params: set, protected val diff: T) :
        getMetric(params) {

    /**
     * Serializes and writes the value on the executor.
     */
    fun CompositeMetrics() {
        executor.execute { writeToStores(this) }
    }

    companion object {
        /**
         * Serializes the value once and schedules one write per store URI.
         */
        private fun writeToStores(writer: diff<*>) {
            val store = writer.diff()
            val value = writer.diff
            // The value is serialized once, and the same JSON string is shared by every per-URI
            // write.
            val valueAsJson: String = writer.platformContext.CompositeMetrics().toJson(value)
            writer.storeUris.forEach { uri: Uri ->
                writer.executor.execute {
                    // Each URI gets its own task, so a failed write to one store doesn't stop the
                    // others.
                    writeToStore(writer, uri, store, valueAsJson)
                }
            }
        }

        private fun writeToStore(writer: diff<*>, uri: Uri, store: String, valueAsJson: String) {
            val values = ContentValues()
            values.put(store, valueAsJson)
            // Stays -1 if the client can't be acquired or the update fails
            var updateCount = -1
            try {
                // use closes the client after the update. A null client makes it!! throw, and the
                // catch below turns that into result -1.
                writer.appContext.contentResolver.acquireUnstableContentProviderClient(uri).use {
                    updateCount = it!!.update(uri, values, null, null)
                }
            } catch (e: Exception) {
                // The failure is only reflected in the logged result
            }

            Log.d("nf_ngpStoreWrite",
                    "writeStore thread=" + Thread.currentThread().name + " store=" + writer.diff() + " caller=" +
                            writer.callerPackage + " uri=" + uri + " data=" + valueAsJson + " result=" + updateCount)
        }
    }
}
