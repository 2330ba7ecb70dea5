/*
 * Models the NgpLogin GraphQL mutation for the Apollo Kotlin client. The outer data class holds
 * the operation's variables, and the nested data classes mirror the shape of the response. Apollo
 * writes the variables through serializeVariables, sends the query text from source() or the fixed
 * id(), and decodes the reply into Data with the adapter from adapter(). The response is a union
 * that the query splits by __typename into a login success with account fields, a failure with a
 * cause and message, or a signup requirement that carries flow state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Each property matches a variable declared in source(). credentials maps to LoginCredentials! and
 * profileIconSize to ProfileIconSize!, so both are non-null here. recaptchaResult and locale are
 * optional in the query, so they are nullable. profileIconSize is read only inside profileFields,
 * where it sets the icon image size. locale is read only inside locValue and locFormattedValue.
 */
data class NgpLoginMutation(
    val credentials: LoginCredentials,
    val recaptchaResult: AcquisitionRecaptchaResult?,
    val profileIconSize: ProfileIconSize,
    val locale: String?
) : Mutation<NgpLoginMutation.Data> {
    /**
     * Returns this constant operation identifier unchanged. It is not computed from the document
     * text.
     */
    override fun id(): String = "d05e64e2-c4aa-439f-b5cd-a2f8cd03d3b6"

    override fun document(): String = source()

    override fun name(): String = "NgpLogin"

    /**
     * Hands the whole mutation object to CredentialsWriter, so the writer reads whichever variable
     * values it needs from these properties.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = com.netflix.nfgsdk.internal.graphql.data.adapter.CredentialsWriter.write(writer, this, customScalarAdapters)

    /**
     * obj() wraps DataAdapter so that Apollo reads the JSON "data" object as a whole object and
     * produces a Data instance.
     */
    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginResponseAdapter.DataAdapter.obj()

    /**
     * Builds the selection tree under a root field named "data" of the schema's Mutation type.
     * Apollo uses this tree to walk the response field by field.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = MutationType.type).selections(selections = com.netflix.nfgsdk.internal.graphql.data.selections.RootSelections.selections()).build()

    /**
     * ngpLogin is nullable, so a reply without that field still parses into Data.
     */
    data class Data(
        val ngpLogin: NgpLogin?
    ) : Mutation.Data

    /**
     * Each nullable member corresponds to one "... on" branch under ngpLogin in source().
     * __typename shows which concrete type the server returned.
     */
    data class NgpLogin(
        val __typename: String,
        val onLoginSuccess: OnLoginSuccess?,
        val onLoginFailure: OnLoginFailure?,
        val onNGPSignupRequired: OnNGPSignupRequired?
    )

    data class OnLoginSuccess(
        val account: Account
    )

    data class Account(
        val __typename: String,
        val accountFields: AccountFields
    )

    /**
     * cause comes from cause(supportsPasswordNotSet: true) in the query. Reading the failure text
     * needs two null checks, one on message and one on message.value.
     */
    data class OnLoginFailure(
        val cause: LoginFailureCause,
        val message: Message?,
        val __typename: String
    )

    data class Message(
        val value: String?
    )

    /**
     * flowState is nullable, so a signup-required result can arrive without any flow state.
     */
    data class OnNGPSignupRequired(
        val flowState: FlowState?
    )

    data class FlowState(
        val __typename: String,
        val signupFlowState: SignupFlowState
    )

    companion object {
        /**
         * Each \$ escapes the dollar sign so Kotlin keeps $credentials and the other variables as
         * literal GraphQL variables rather than string templates. The fragments that follow the
         * operation are part of the same document, and any field added to the data classes also
         * has to be selected in this text.
         */
        fun source(): String = "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause(supportsPasswordNotSet: true) message { value } __typename } ... on NGPSignupRequired { flowState { __typename ...signupFlowState } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
    }
}
