package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    fun newRequestId(): String
    fun logNetworkError(message: String, throwable: Throwable? = null)
    fun logPresented(trackingInfo: TrackingInfo)
    fun logSharedMetadata(trackingInfo: TrackingInfo, phase: String)
    fun logSelected(trackingInfo: TrackingInfo)
    fun logGameDetailsNavigation(trackingInfo: TrackingInfo)
    /**
     * Resets the once-only tracking behind logPresented(trackingInfo), so the same infos can be
     * logged as presented again.
     */
    fun clearPresented()
}
