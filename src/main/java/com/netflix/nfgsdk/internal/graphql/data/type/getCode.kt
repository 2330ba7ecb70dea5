/*
 * Holds three optional fields of a GraphQL input object, with accessor methods, value-based
 * equality and hashing, and a readable string form. Each field defaults to Optional.Absent, so a
 * caller passes only the fields it wants sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class getCode(
	val base: Optional<EntityKindsInput?> = Optional.Absent,
	val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
	val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean?> = Optional.Absent
) {

	/**
	 * Each accessor returns the held Optional unchanged, so Absent (field left out) and
	 * Present(null) (explicit null) stay distinct.
	 */
	fun diff(): Optional<EntityKindsInput?> = base

	fun CompositeMetrics(): Optional<EngagementType?> = capabilitiesByButton

	fun putMetric(): Optional<Boolean?> = canHandleClientSideTransitionsForLiveEvents

	/**
	 * Two instances are equal only when all three Optional fields are equal, checked in
	 * declaration order and stopping at the first mismatch.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is getCode) {
			return false
		}
		if (base != other.base) {
			return false
		}
		if (capabilitiesByButton != other.capabilitiesByButton) {
			return false
		}
		if (canHandleClientSideTransitionsForLiveEvents != other.canHandleClientSideTransitionsForLiveEvents) {
			return false
		}
		return true
	}

	/**
	 * Folds the field hashes with multiplier 31 in field order, e.g. hashes 1, 2, 3 give
	 * (1*31+2)*31+3 = 1026.
	 */
	override fun hashCode(): Int = (base.hashCode() * 31 + capabilitiesByButton.hashCode()) * 31 + canHandleClientSideTransitionsForLiveEvents.hashCode()

	override fun toString(): String = "PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" + capabilitiesByButton + ", canHandleClientSideTransitionsForLiveEvents=" + canHandleClientSideTransitionsForLiveEvents + ")"
}
