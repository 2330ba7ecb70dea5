/*
 * Defines the GraphQL mutation that creates a guest account in the signup flow, for the Apollo
 * client. Its two constructor values become the variables written by SkipPastWriter, and the
 * companion supplies the document text, id and name. The reply is decoded by
 * NgpSignupCreateGuestAccountResponseAdapter into Data, NgpSignupGuestAccount and Account, guided
 * by CreateGuestAccountSelections. The nested signupFlowState and accountFields fragments are held
 * as their own fragment classes, not copied into these types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.CreateGuestAccountSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupCreateGuestAccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SkipPastWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import java.io.IOException

/**
 * profileIconSize is required and only sets the icon image size inside the profileFields fragment.
 * locale may be null, matching the nullable $locale variable, which feeds both the options
 * argument and every localized value field.
 */
public data class NgpSignupCreateGuestAccountMutation(
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpSignupCreateGuestAccountMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    // Passes this instance to SkipPastWriter, which has to write profileIconSize and locale under
    // the names the document declares.
    SkipPastWriter.write(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = NgpSignupCreateGuestAccountResponseAdapter.Data.obj()

  /**
   * Root field data of the Mutation type. Its selections from CreateGuestAccountSelections must
   * match the document's ngpSignupGuestAccount selection, including its fragment spreads.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
  )
      .selections(CreateGuestAccountSelections.root())
      .build()

  /**
   * The top-level field is nullable, so a reply where ngpSignupGuestAccount is null still decodes
   * and callers must check it.
   */
  public data class Data(
    public val ngpSignupGuestAccount: NgpSignupGuestAccount?,
  ) : Mutation.Data

  /**
   * __typename is selected beside the ...signupFlowState spread. signupFlowState is non-null while
   * account may be null, so a flow state is present even when no account comes back.
   */
  public data class NgpSignupGuestAccount(
    public val __typename: String,
    public val account: Account?,
    public val signupFlowState: SignupFlowState,
  )

  /**
   * Holds only __typename and the accountFields fragment, which the document defines as owner
   * guid, isNonMember, profiles and membership status.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public companion object {
    public const val OPERATION_ID: String = "911fc582-e38f-4906-8e59-d838167bb0b2"

    public const val OPERATION_NAME: String = "NgpSignupCreateGuestAccount"

    /**
     * Built anew on each access. The operation text is followed by every fragment it reaches,
     * directly or through other fragments, such as locValue within modeFields and profileFields
     * within accountFields. Renaming or dropping one breaks each spread that names it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupCreateGuestAccount(\$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSignupGuestAccount(options: { locale: \$locale } ) { __typename ...signupFlowState account { __typename ...accountFields } } } " +
        " fragment locValue on LocalizedString { value(locale: \$locale) } " +
        " fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value } " +
        " fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked } " +
        " fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) } " +
        " fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } } " +
        " fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } } " +
        " fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } } " +
        " fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }
}
