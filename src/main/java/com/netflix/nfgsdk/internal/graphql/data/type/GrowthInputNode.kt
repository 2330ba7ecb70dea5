/*
 * Input object of three optional fields; any left Absent are omitted from the input, while
 * Optional.Present(null) would send an explicit null instead.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class GrowthInputNode(
  public val inputNode: Optional<String?> = Optional.Absent,
  public val inputUserJourneyNode: Optional<String?> = Optional.Absent,
  public val nodeType: Optional<GrowthNodeType?> = Optional.Absent,
) {
  override fun toString(): String = "GrowthInputNode(inputNode=$inputNode, inputUserJourneyNode=$inputUserJourneyNode, nodeType=$nodeType)"
}
