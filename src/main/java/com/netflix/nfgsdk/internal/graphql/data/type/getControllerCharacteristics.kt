package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class getControllerCharacteristics(private val value: String) {
	GAME("GAME"),
	UNKNOWN__("UNKNOWN__")
	;

	fun putMetric(): String = value

	companion object diff {
		/**
		 * Only GAME is declared in the schema list. UNKNOWN__ is a client-side fallback.
		 */
		val type: EnumType = EnumType("NGPPresence_AppType", listOf("GAME"))

		fun diff(): EnumType = type

		// Unmatched raw values map to UNKNOWN__
		fun set(rawValue: String): getControllerCharacteristics = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
	}
}
