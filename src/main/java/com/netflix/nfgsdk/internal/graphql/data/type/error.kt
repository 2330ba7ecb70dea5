/*
 * Wraps one optional base value, Absent by default, as an input compared by value; diff returns
 * base, and equals and hashCode depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class error(
	val base: Optional<EntityKindsInput?> = Optional.Absent
) {
	fun diff(): Optional<EntityKindsInput?> = base

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is error) return false

		if (base != other.base) return false

		return true
	}

	override fun hashCode(): Int = base.hashCode()

	override fun toString(): String = "IrmaCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
