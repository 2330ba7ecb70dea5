/*
 * Fragment data holding only the billboard section treatment's identifier.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotBillboardSectionTreatment(
  val id: String,
) : Fragment.Data
