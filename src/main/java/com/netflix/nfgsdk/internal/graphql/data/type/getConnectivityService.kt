/*
 * Holds a GraphQL input object with two optional fields, a base value and a list of Initialization
 * values, plus accessors, value equality, hashing and a string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class getConnectivityService(
	val base: Optional<EntityKindsInput?> = Optional.Absent,
	val canHandleActions: Optional<List<Initialization>?> = Optional.Absent
) {

	fun getMetric(): Optional<EntityKindsInput?> = base

	/**
	 * Absent leaves the field out of the input, while Present(null) sends an explicit null; a
	 * present list is returned as held.
	 */
	fun putMetric(): Optional<List<Initialization>?> = canHandleActions

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is getConnectivityService) {
			return false
		}
		if (base != other.base) {
			return false
		}
		if (canHandleActions != other.canHandleActions) {
			return false
		}
		return true
	}

	/**
	 * Hashes base times 31 plus the list hash, e.g. 5 and 7 give 5*31+7 = 162.
	 */
	override fun hashCode(): Int = base.hashCode() * 31 + canHandleActions.hashCode()

	override fun toString(): String = "PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(base=" + base + ", canHandleActions=" + canHandleActions + ")"
}
