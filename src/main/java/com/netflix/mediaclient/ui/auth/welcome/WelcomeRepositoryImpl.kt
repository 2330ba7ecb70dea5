/*
 * Runs the welcome query through the discovery agent and packs the kids image URL with billboard
 * tracking fields; the URL may stay null, while most other missing fields become empty strings.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent

internal class WelcomeRepositoryImpl(private val discoveryUiAgent: DiscoveryUiAgent) :
  WelcomeRepository {
  override suspend fun fetchKidsImageUrl(): KidsImageUrlData {
    val response = discoveryUiAgent.createWelcomeQuery().execute()

    val kidsImageResponse = response.data()?.kidsImage()
    val kidsImageUrl = kidsImageResponse?.image()?.url()
    val imageKey = kidsImageResponse?.image()?.imageKey() ?: ""

    // A missing response yields the literal "null", as String.valueOf does.
    val trackingInfoJson: String = kidsImageResponse?.trackingId().toString()
    val requestId = kidsImageResponse?.requestId() ?: ""
    val partnerJson: String =
      response.partner()?.json() ?: ""

    // The first two tracking values are fixed literals, and the rest come from the query response.
    val trackingInfo =
      WelcomeBillboardTrackingInfo(
        "game",
        "nmLanding",
        imageKey,
        trackingInfoJson,
        requestId,
        partnerJson
      )

    return KidsImageUrlData(
      kidsImageUrl,
      trackingInfo
    )
  }
}
