/*
 * Wraps one optional base input for an entity treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves base unsent, while Present(null) sends an explicit null.
 */
data class SourceCodeReference(
    val base: Optional<EntityKindsInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String = "PinotCapabilitiesChannelBoxshotEntityTreatmentInput(base=$base)"
}
