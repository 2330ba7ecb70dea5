/*
 * Data class carrying optional androidParams, defaulting to Optional.Absent so the field is marked
 * absent rather than null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ShowShareModalStart(
  public val androidParams: Optional<TraceEventFormatTypeX?> = Optional.Absent
) {
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
