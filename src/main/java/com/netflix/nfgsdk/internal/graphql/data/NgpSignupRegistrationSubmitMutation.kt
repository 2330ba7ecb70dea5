/*
 * Describes the GraphQL mutation that submits signup registration fields for a flow and reads back
 * the new signup flow state. The constructor properties are the operation variables, and
 * serializeVariables hands the whole instance to FlowWriter to write them. document() supplies the
 * operation text, while adapter() and rootField() tell the Apollo runtime how to parse the
 * response into Data. Data wraps a nullable NgpSignupRegistrationSubmit, whose SignupFlowState
 * fragment carries the flow key, the current mode and any error alert.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupRegistrationSubmitResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupRegistrationSubmitSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * locale is not an argument of ngpSignupRegistrationSubmit. The document uses it only inside the
 * locValue and locFormattedValue fragments, and declares it as an optional String, so a null
 * locale still forms a valid request.
 */
data class NgpSignupRegistrationSubmitMutation(
    val flowKey: String,
    val fields: NGPSignupRegistrationInputFields,
    val isTrialOnly: Boolean,
    val locale: String?
) : Mutation<NgpSignupRegistrationSubmitMutation.Data> {
    override fun id(): String = "72b15430-69eb-498b-9406-c8b70293537b"

    override fun document(): String = Document.document()

    override fun name(): String = "NgpSignupRegistrationSubmit"

    /**
     * Delegates to FlowWriter with this instance. The keys it writes must match the variables
     * declared in the document: $flowKey, $fields, $isTrialOnly and $locale.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        FlowWriter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = NgpSignupRegistrationSubmitResponseAdapter.Data.obj()

    /**
     * The selections from SignupRegistrationSubmitSelections must describe the same fields the
     * document text requests, or the compiled shape and the parsed response will not line up.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type
        ).selections(
            selections = SignupRegistrationSubmitSelections.selections
        ).build()
    }

    companion object Document {
        /**
         * ${'$'} emits a literal dollar sign so Kotlin does not read $flowKey as a template.
         * signupFlowState pulls in modeFields, which branches on six NGPSignup*Mode types.
         * locFormattedValue asks for the HTML format.
         */
        fun document() = "mutation NgpSignupRegistrationSubmit(${'$'}flowKey: String!, ${'$'}fields: NGPSignupRegistrationInputFields!, ${'$'}isTrialOnly: Boolean!, ${'$'}locale: String) { ngpSignupRegistrationSubmit(flowKey: ${'$'}flowKey, fields: ${'$'}fields, isTrialOnly: ${'$'}isTrialOnly) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
    }

    /**
     * The submit result is nullable, so callers must handle data that carries no result.
     */
    data class Data(
        val ngpSignupRegistrationSubmit: NgpSignupRegistrationSubmit?
    ) : Mutation.Data {
        companion object {
            const val ID = 8
        }
    }

    /**
     * __typename sits beside the fragment because the document requests it explicitly before
     * spreading signupFlowState.
     */
    data class NgpSignupRegistrationSubmit(
        val __typename: String,
        val signupFlowState: SignupFlowState
    ) {
        companion object {
            const val ID = 8
        }
    }
}
