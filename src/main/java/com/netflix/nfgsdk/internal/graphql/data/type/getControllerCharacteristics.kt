/*
 * Maps raw strings of the NGPPresence_AppType schema enum to Kotlin enum constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class getControllerCharacteristics(val rawValue: String) {
	GAME("GAME"),
	UNKNOWN__("UNKNOWN__")
	;

	companion object {
		/**
		 * The schema value list names only GAME, so UNKNOWN__ is a client-side constant not
		 * present in the schema.
		 */
		val type: EnumType = EnumType("NGPPresence_AppType", listOf("GAME"))

		// Unmatched raw values map to UNKNOWN__
		fun fromRawValue(rawValue: String): getControllerCharacteristics = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
