package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/** What the game detail page shows of one game; GdpViewModel builds it from the game detail query. */
data class GameDetailPageData(
    val portraitBillboardImageUrl: String,
    val landscapeBillboardImageUrl: String,
    val appIconImageUrl: String,
    val gameName: String,
    val subGameName: String?,
    val supplementalMessage: String,
    val synopsis: String,
    val mediaList: List<String>,
    val relatedGames: List<SimilarGame>,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val moreGameDetails: MoreGameDetailsData,
    val packageName: String,
    val orientation: GameOrientation,
    val sharedUuid: String,
    val sharedMetadataUUID: String?,
)

/** The "more details" part of the page: rating, play modes and players, size, languages, maker. */
data class MoreGameDetailsData(
    val iconUrl: String?,
    val ratingSystem: String?,
    val additionalValues: List<String>,
    val i18nRating: String?,
    val advisory: ContentAdvisory,
    val ratingShortDescription: String?,
    val modes: List<String>?,
    val maxPlayers: Int?,
    val minPlayers: Int,
    val compatibility: String?,
    val fileSizeInMb: Int?,
    val languages: List<String>?,
    val offlineSupport: Boolean?,
    val developerName: String?,
    val genre: String?,
    val releaseYear: Int?,
)
