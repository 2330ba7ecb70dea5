/*
 * Fragment result holding only the required, non-null id of a section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotStandardSectionTreatment(
    val id: String
) : Fragment.Data
