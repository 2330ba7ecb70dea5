/*
 * Carries three optional input fields, each defaulting to Optional.Absent, and compares two
 * instances field by field in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class equals(
	val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
	val capabilitiesBySection: Optional<StatDbRecord?> = Optional.Absent,
	val maxTotalSections: Optional<kotlin.Int?> = Optional.Absent
) {
	/**
	 * getMetric, putMetric and CompositeMetrics return base, capabilitiesBySection and
	 * maxTotalSections respectively.
	 */
	fun getMetric(): Optional<CapabilitiesSectionTreatmentBaseInput?> = base

	fun putMetric(): Optional<StatDbRecord?> = capabilitiesBySection

	fun CompositeMetrics(): Optional<kotlin.Int?> = maxTotalSections

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is equals) return false

		if (base != other.base) return false
		if (capabilitiesBySection != other.capabilitiesBySection) return false
		if (maxTotalSections != other.maxTotalSections) return false

		return true
	}

	/**
	 * Combines the field hashes as (base*31 + capabilitiesBySection)*31 + maxTotalSections in Int
	 * arithmetic, which wraps on overflow; equal instances still hash equally.
	 */
	override fun hashCode(): Int {
		var result = base.hashCode()
		result = 31 * result + capabilitiesBySection.hashCode()
		result = 31 * result + maxTotalSections.hashCode()
		return result
	}

	override fun toString(): String =
		"AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections)"
}
