package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class dumpEvent(private val value: String) {
	GameDetailsPage("GameDetailsPage"),
	ShowDetailsPage("ShowDetailsPage"),
	MovieDetailsPage("MovieDetailsPage"),
	/**
	 * Left out of the EnumType values below; diff() returns it for any string not matched exactly.
	 */
	UNKNOWN__("UNKNOWN__");

	fun putMetric(): String = value

	companion object set {
		val type: EnumType = EnumType(
			name = "GameDetailsPageType",
			values = listOf("GameDetailsPage", "ShowDetailsPage", "MovieDetailsPage")
		)

		fun CompositeMetrics(): EnumType = type

		// Falls back to UNKNOWN__ for values not known to this client
		fun diff(`value`: String): dumpEvent = entries.find { it.value == `value` } ?: UNKNOWN__
	}
}
