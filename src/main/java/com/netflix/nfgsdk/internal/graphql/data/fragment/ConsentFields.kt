/*
 * Holds one GraphQL consent option: its key, required and pre-checked flags, and an optional
 * localized label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class ConsentFields(
  val consentKey: String,
  val required: Boolean,
  val label: Label?,
  val isPreChecked: Boolean
) : Fragment.Data {
  data class Label(
    val __typename: String,
    val locValue: LocValue
  )
}
