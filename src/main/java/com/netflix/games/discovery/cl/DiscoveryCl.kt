package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    fun currentSessionId(): String
    fun logError(message: String, throwable: Throwable? = null)
    fun logImpression(trackingInfo: TrackingInfo)
    fun logSharedMetadata(trackingInfo: TrackingInfo, phase: String)
    fun logEntityClicked(trackingInfo: TrackingInfo, sessionId: String?)
    fun logDisplayPageClicked(trackingInfo: TrackingInfo)
    /**
     * Resets the once-only tracking behind logImpression(trackingInfo), so the same infos can be
     * logged as presented again.
     */
    fun clearPresented()

    /** The discovery page of the menu is being fetched. */
    fun logGamePageFetch()

    /** An app icon was tapped: its tracking info, with where the tap leads, goes along as shared metadata. */
    fun logAppIconClicked(trackingInfo: TrackingInfo)
}
