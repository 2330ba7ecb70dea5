/*
 * Input wrapper whose base defaults to Absent and cannot hold null once Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesCreatorHomeSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.Absent
)
