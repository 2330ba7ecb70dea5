/*
 * Input with one optional base field of PinotCapabilitiesSectionBaseInput; when left Absent the
 * field is not sent at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSingleItemSectionInput(
  val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesSingleItemSectionInput(base=$base)"

}
