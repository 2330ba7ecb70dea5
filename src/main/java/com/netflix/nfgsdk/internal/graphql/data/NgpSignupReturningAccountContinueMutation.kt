/*
 * Sends the returning-account continue step of signup and reads back the resulting signup flow
 * state. Writing variables, parsing the response and building cache selections are handed to
 * FlowQueryVariablesAdapter, the response adapter and SignupReturningAccountSelections.
 * operationDocument() holds the GraphQL text, and all three must match it. The response is one
 * nullable object whose __typename sits beside the signupFlowState fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupReturningAccountContinueMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.operations.FlowQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupReturningAccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import java.io.IOException

/**
 * As a data class, equality and hashCode use flowKey and locale. The explicit toString lists the
 * same two fields.
 */
data class NgpSignupReturningAccountContinueMutation(
  val flowKey: String,
  val locale: String?
) : Mutation<NgpSignupReturningAccountContinueMutation.Data> {
  /**
   * This fixed id is sent in place of the text for persisted operations, so it has to change
   * whenever operationDocument() changes.
   */
  override fun id(): String = "f823471e-9f0f-4e82-8bfc-5ca9094bd532"

  override fun document(): String = operationDocument()

  override fun name(): String = "NgpSignupReturningAccountContinue"

  /**
   * withKeys is not read here. FlowQueryVariablesAdapter does the writing, and any IOException
   * from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withKeys: Boolean,
  ) {
    FlowQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> =
      NgpSignupReturningAccountContinueMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(SignupReturningAccountSelections.selections())
    .build()

  override fun toString(): String =
      "NgpSignupReturningAccountContinueMutation(flowKey=$flowKey, locale=$locale)"

  /**
   * __typename is kept so the signupFlowState fragment, which is defined on NGPSignupFlowState,
   * can be matched against the type the server returns.
   */
  data class NgpSignupReturningAccountContinue(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  )

  /**
   * ngpSignupReturningAccountContinue is nullable, so a null result from the server gives a Data
   * with no flow state.
   */
  data class Data(
    val ngpSignupReturningAccountContinue: NgpSignupReturningAccountContinue?,
  ) : Mutation.Data

  companion object {
    /**
     * flowKey is required and locale is optional. locale feeds value(locale:) in the locValue and
     * locFormattedValue fragments, so every localized label follows it. isTrialOnly is fixed to
     * true in the text and is not passed as a variable. Every fragment is appended after the
     * operation because the spreads refer to them.
     */
    fun operationDocument(): String
      = """mutation NgpSignupReturningAccountContinue(${'$'}flowKey: String!, ${'$'}locale: String) { ngpSignupReturningAccountContinue(flowKey: ${'$'}flowKey, isTrialOnly: true) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"""
}
}
