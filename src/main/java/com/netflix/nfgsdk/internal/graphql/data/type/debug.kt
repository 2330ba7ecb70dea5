/*
 * Wraps one optional base value, Absent by default, whose equality and hash come from base alone;
 * CompositeMetrics returns that same field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class debug(
	val base: Optional<EntityKindsInput?> = Optional.Absent
) {
	fun CompositeMetrics(): Optional<EntityKindsInput?> = base

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is debug) return false

		if (base != other.base) return false

		return true
	}

	override fun hashCode(): Int = base.hashCode()

	override fun toString(): String = "IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
}
