/*
 * Defines the GraphQL mutation that turns a registered guest into a current member and returns the
 * resulting signup flow state. An optional locale is the only variable, and serializeVariables
 * writes it. The adapter from adapter() parses the response into Data, whose nested object carries
 * the signupFlowState fragment. The same locale value goes to the server in the mutation options
 * and also picks the language of every localized string the fragments request, so one setting
 * drives the whole returned screen.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.adapter.GuestMemberAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LocaleWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisteredGuestToCurrentMember

/**
 * A null locale is allowed, matching the nullable $locale: String in the document.
 */
data class NgpSignupRegisteredGuest2MemberMutation(
  val locale: String?,
) : Mutation<NgpSignupRegisteredGuest2MemberMutation.Data> {
  override fun id(): String = "4ea6ba9e-88b0-41d7-8fe3-3157a520a836"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpSignupRegisteredGuest2Member"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    LocaleWriter.write(writer,
                              this,
                              customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = GuestMemberAdapters.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type =
        com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
    ).selections(
      RegisteredGuestToCurrentMember.selections
    ).build()

  /**
   * The result field is nullable, so callers must handle a null ngpRegisteredGuestToCurrentMember.
   */
  data class Data(
    val ngpRegisteredGuestToCurrentMember: NgpRegisteredGuestToCurrentMember?,
  ) : Mutation.Data

  data class NgpRegisteredGuestToCurrentMember(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  )

  companion object {
    /**
     * The fragments are listed in one string after the operation so that every spread resolves
     * within the same document. signupFlowState returns a flowKey, a mode and an optional error.
     * The mode is resolved through modeFields into one of six screen variants, such as
     * registration with email, password and consent inputs, or a copy-link screen. The error
     * carries a reason plus an alert with its actions. Strings from locFormattedValue are
     * requested in HTML format, while locValue strings come back as plain values for the given
     * locale.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupRegisteredGuest2Member(\$locale: String) { ngpRegisteredGuestToCurrentMember(options: { locale: \$locale } ) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
