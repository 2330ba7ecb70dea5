/*
 * Builds the compiled selection tree for the signup flow state fragment from the inside out,
 * ending in root, which selections() hands out. Localized texts and the mode both get their fields
 * from other selection objects, LocalizedValueSelections and NGPSignupModeFragmentSelections,
 * behind an inline fragment keyed on __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupMode
import com.netflix.nfgsdk.internal.graphql.data.type.SocialAction
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections of the signupFlowState fragment on NGPSignupFlowState: flowKey, the mode (modeFields)
 * and the error's reason and alert, each text spreading locValue.
 */
object SignupFlowStateFragmentSelections {
  /**
   * Shared by every localized text below. The LocalizedString fragment lists nine concrete
   * possible types, and a text whose __typename is not among them matches no fragment and gets
   * nothing beyond __typename.
   */
  private val locValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
          "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedValueSelections.root()).build()
  )

  /**
   * The fragment applies to six signup mode types. Its fields come from
   * NGPSignupModeFragmentSelections.rootSelections(), called once when this object initializes.
   */
  private val mode: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "NGPSignupMode", possibleTypes = listOf("NGPSignupRegistrationMode",
          "NGPSignupOrderConfirmMode", "NGPSignupReturningAccountMode", "NGPSignupMembershipActiveMode",
          "NGPSignupAccountConfirmMode", "NGPSignupCopyLinkMode")).selections(NGPSignupModeFragmentSelections.rootSelections())
          .build()
  )

  /**
   * Shared by dismissAction and secondaryAction, so both select only the label.
   */
  private val action: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "label", type = LocalizedString.type).selections(locValue).build()
  )

  /**
   * errorCode is the only plain field here. Every other field is nullable and nests locValue or
   * action.
   */
  private val alert: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = LocalizedString.type).selections(locValue).build(),
      CompiledField.Builder(name = "message", type = LocalizedString.type).selections(locValue).build(),
      CompiledField.Builder(name = "errorCode", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "dismissAction", type = AuthFailureError.type).selections(action).build(),
      CompiledField.Builder(name = "secondaryAction", type = AuthFailureError.type).selections(action).build()
  )

  /**
   * reason is non-null and has no sub-selections, so it is a leaf. alert is nullable.
   */
  private val error: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "reason", type = SocialAction.type.notNull()).build(),
      CompiledField.Builder(name = "alert", type = JSONException.type).selections(alert).build()
  )

  /**
   * Declared last because it references mode and error, which must already be initialized. flowKey
   * and mode are non-null, and error is nullable.
   */
  private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "flowKey", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "mode", type = NGPSignupMode.type.notNull()).selections(mode).build(),
      CompiledField.Builder(name = "error", type = InterfaceProxyHelper.type).selections(error).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = root
}
