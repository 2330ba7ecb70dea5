/*
 * Describes the GraphQL mutation that confirms an account in a signup flow, named by a flow key,
 * and returns the new flow state plus any account. FlowSettingsWriter turns the four constructor
 * values into the variables object. EventWriter.SignupConfirmAdapter reads the reply into Data,
 * NgpSignupAccountConfirm and Account. The mutation field itself takes only flowKey and fields.
 * profileIconSize and locale are used deeper down, for the profile icon image size and the
 * localized string fragments. rootField exposes the same selection tree rooted at the schema's
 * Mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.EventWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowSettingsWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupAccountConfirmSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * fields and locale may be null, matching the nullable variables in the document. flowKey and
 * profileIconSize are declared String! and ProfileIconSize! there, so they must always be given.
 */
public data class NgpSignupAccountConfirmMutation(
  public val flowKey: String,
  public val fields: NGPSignupAccountConfirmInputFields?,
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpSignupAccountConfirmMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writer is handed this mutation itself, not separate values, and builds the variables
    // object from it.
    FlowSettingsWriter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the confirm adapter as an object adapter so it reads the reply's top-level JSON
   * object into Data.
   */
  public override fun adapter(): Adapter<Data> = EventWriter.SignupConfirmAdapter.obj()

  /**
   * Builds a CompiledField named data, typed as the schema's Mutation and carrying the selections
   * from SignupAccountConfirmSelections. The type is fully qualified to keep it apart from the
   * imported Apollo Mutation interface.
   */
  public override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data",
        com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
    builder.selections(SignupAccountConfirmSelections.selections())
    return builder.build()
  }

  /**
   * ngpSignupAccountConfirm is nullable, so callers must handle a reply that carries no result for
   * the mutation field.
   */
  public data class Data(
    public val ngpSignupAccountConfirm: NgpSignupAccountConfirm?,
  ) : Mutation.Data

  /**
   * signupFlowState is non-null because the fragment's fields are read from this same JSON object,
   * so they exist whenever the object does. account is a separate nested object and may be null.
   */
  public data class NgpSignupAccountConfirm(
    public val __typename: String,
    public val account: Account?,
    public val signupFlowState: SignupFlowState,
  )

  /**
   * accountFields carries the owner GUID, the non-member flag, membership status and the profile
   * list, whose icon URLs are requested at the profileIconSize variable.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public companion object {
    public val OPERATION_ID: String = "faac23c6-f023-4b2c-ac74-09d06772ea3e"

    /**
     * Every value(locale: ...) in the fragments uses the one locale variable, so all localized
     * texts in a reply share a locale. The format: HTML argument applies only to the
     * locFormattedValue fields. Dollar signs are escaped as ${'$'} to keep Kotlin from reading
     * them as templates.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation NgpSignupAccountConfirm(${'$'}flowKey: String!, ${'$'}fields: NGPSignupAccountConfirmInputFields, ${'$'}profileIconSize: ProfileIconSize!, ${'$'}locale: String) { ngpSignupAccountConfirm(flowKey: ${'$'}flowKey, fields: ${'$'}fields) { __typename ...signupFlowState account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

    public val OPERATION_NAME: String = "NgpSignupAccountConfirm"
  }
}
