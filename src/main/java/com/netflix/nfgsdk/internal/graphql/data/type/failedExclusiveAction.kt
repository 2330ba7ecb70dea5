/*
 * Wraps one optional base value, Absent by default, and CompositeMetrics returns it; equals and
 * hashCode look only at base, so two instances with equal bases count as equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class failedExclusiveAction(
	val base: Optional<EntityKindsInput?> = Optional.Absent
) {
	fun CompositeMetrics(): Optional<EntityKindsInput?> = base

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is failedExclusiveAction) return false

		if (base != other.base) return false

		return true
	}

	override fun hashCode(): Int = base.hashCode()

	override fun toString(): String = "CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
