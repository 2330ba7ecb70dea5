package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CredentialsWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RenewSsoTokenResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RenewSSOTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

/**
 * Renews the SSO token.
 */
data class RenewSsoTokenMutation(
  val ssoToken: String,
) : Mutation<RenewSsoTokenMutation.Data> {

  /**
   * Server-side identifier for this exact operation text; it needs a new value whenever
   * OPERATION_DOCUMENT changes.
   */
  override fun id(): String = "8a700d3e-e3c3-4841-9acd-5d5f782427da"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the operation name declared inside OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpRenewSSOToken"

  override fun serializeVariables(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CredentialsWriter.write(jsonWriter, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = RenewSsoTokenResponseAdapter.RenewSsoTokenDataAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      "data",
      MutationType.type,
    )
      .selections(RenewSSOTokenSelections.renewSSOTokenFields)
      .build()

  override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"
  }

  data class Data(
    val renewSSOToken: RenewSSOToken?,
  ) : Mutation.Data

  /**
   * __typename picks the branch: a renewed result carries a new token, and a not-renewed one only
   * a reason, which may itself be null.
   */
  data class RenewSSOToken(
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?,
  )

  data class OnSSOTokenNotRenewed(
    val reason: SSOTokenNotRenewedReason?,
  )

  data class OnSSOTokenRenewed(
    val ssoToken: String,
  )
}
