package com.netflix.mediaclient.ui.gdp.viewmodel

/** A game shown in the detail page's "similar games" row; a click opens its own detail page. */
data class SimilarGame(
    val id: Int,
    val catalogId: String,
    val iconURL: String,
    val image: String,
    val name: String,
    val sharedMetadataUUID: String?
)
