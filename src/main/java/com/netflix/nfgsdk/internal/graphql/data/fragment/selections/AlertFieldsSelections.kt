/*
 * Declares the field tree used to read alert responses: a title, a message, an optional error code
 * and two actions. The nested lists are built bottom-up. localizedString is shared by every text
 * field, actionFields wraps it under label, and selections combines both at the top level. The
 * private lists must stay above selections because an object's properties initialize in
 * declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections of the alertFields fragment on AlertDialog; each text spreads localizedStringFields.
 */
object AlertFieldsSelections {
  /**
   * __typename is non-null and is selected beside the fragment so the response can be matched
   * against the fragment's possible types. The fragment's TypedValueSelections fields apply only
   * when the typename is one of the nine listed here.
   */
  private val localizedString: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
          "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(TypedValueSelections.root()).build()
  )

  /**
   * Shared by dismissAction and secondaryAction, both typed AuthFailureError here. Each action
   * contributes only its label text.
   */
  private val actionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "label", type = LocalizedString.type).selections(localizedString).build()
  )

  /**
   * Every field here is nullable. errorCode is a plain string with no sub-selection.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = LocalizedString.type).selections(localizedString).build(),
      CompiledField.Builder(name = "message", type = LocalizedString.type).selections(localizedString).build(),
      CompiledField.Builder(name = "errorCode", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "dismissAction", type = AuthFailureError.type).selections(actionFields).build(),
      CompiledField.Builder(name = "secondaryAction", type = AuthFailureError.type).selections(actionFields).build()
  )
}
