package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class dumpEvent(val rawValue: String) {
	GameDetailsPage("GameDetailsPage"),
	ShowDetailsPage("ShowDetailsPage"),
	MovieDetailsPage("MovieDetailsPage"),
	/**
	 * Left out of the EnumType values below; fromRawValue returns it for any string not matched exactly.
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type: EnumType = EnumType(
			name = "GameDetailsPageType",
			values = listOf("GameDetailsPage", "ShowDetailsPage", "MovieDetailsPage")
		)

		// Falls back to UNKNOWN__ for values not known to this client
		fun fromRawValue(rawValue: String): dumpEvent = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
