package com.netflix.games.social.ui.models

/**
 * The two option flags are independent, so a report may carry both or neither.
 */
data class ReportPlayerData(
    val id: String,
    val handle: String,
    val optionIGH: Boolean,
    val optionIB: Boolean,
    val additionalInfo: String,
)

/** A report as the report sheet's form fills it in. */
typealias PlayerReport = ReportPlayerData

/** The report that the list view model's report action sends for a player. */
typealias SuggestedPlayer = ReportPlayerData
