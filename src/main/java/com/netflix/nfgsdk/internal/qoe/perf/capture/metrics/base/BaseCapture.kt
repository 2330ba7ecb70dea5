/*
 * Base for a capture keyed by a CaptureType that keeps an active flag and reports start, stop and
 * update to an optional listener. Subclasses supply readiness, collection and per-metric
 * summaries.
 */
package com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.base

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureListener
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureType
import org.json.JSONException
import org.json.JSONObject

abstract class BaseCapture(val key: CaptureType,
                           private var listener: CaptureListener?) {

    private var active: Boolean = false

    val isActive: Boolean
        get() = active

    abstract val isReady: Boolean

    open fun activate() {
        // The guard means repeated activate calls notify the listener only once, and deactivate
        // mirrors this for stops.
        if (!active) {
            active = true
            listener?.onCaptureStarted(key)
        }
    }

    open fun deactivate() {
        if (active) {
            active = false
            listener?.onCaptureStopped(key)
        }
    }

    abstract fun collect()

    open fun update() {
        listener?.onCaptureUpdated(key)
    }

    abstract fun summaries(): Map<String, SummaryStatistics>

    @Throws(JSONException::class)
    open fun toJson(): JSONObject? {
        return null
    }
}
