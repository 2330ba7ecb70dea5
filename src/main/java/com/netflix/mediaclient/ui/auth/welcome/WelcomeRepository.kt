package com.netflix.mediaclient.ui.auth.welcome

/**
 * Where the kids welcome screen's billboard comes from.
 */
interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData
}

/**
 * The kids billboard's url (null when the server has none) and the tracking info its impression
 * is logged with.
 */
data class KidsImageUrlData(
    val imageUrl: String?,
    val trackingInfo: WelcomeBillboardTrackingInfo,
)
