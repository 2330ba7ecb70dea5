package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data of locFormattedValue on LocalizedFormattedString: the value formatted as HTML.
 */
data class LocFormattedValue(
  val value: String?
) : Fragment.Data
