/*
 * Holds a required type name and an optional localized text value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LocalizedStringFields(val __typename: String, val value: String?) : Fragment.Data
