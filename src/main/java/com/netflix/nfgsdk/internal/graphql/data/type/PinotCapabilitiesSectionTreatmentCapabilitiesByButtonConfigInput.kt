package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities by section treatment (PinotCapabilitiesSectionBaseInput.capabilitiesBySectionTreatment):
 * one optional entry per section treatment the games home page shows (standard, multi-headline and
 * billboard sections).
 */
data class PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput(
  val pinotStandard: Optional<ClLogger?> = Optional.Absent,
  val pinotMultiHeadline: Optional<onStartSession?> = Optional.Absent,
  val pinotBillboard: Optional<StatsService?> = Optional.Absent,
)
