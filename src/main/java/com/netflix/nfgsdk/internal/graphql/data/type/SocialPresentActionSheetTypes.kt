/*
 * Input with one optional base field that defaults to Optional.Absent, so it is omitted unless
 * explicitly set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class SocialPresentActionSheetTypes(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesBoxShotEntityTreatmentInput(base=$base)"
}
