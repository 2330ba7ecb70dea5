/*
 * Describes the GraphQL mutation that moves a signup flow back one step, for Apollo Kotlin.
 * flowKey names the flow, and FlowKeyWriter writes it together with locale as the variables. The
 * server answers with a signupFlowState fragment, which SignupNavigateBackAdapter decodes into
 * Data and NgpSignupNavigateBack. The mutation document, the selections from
 * NgpSignupNavigateBackMutationSelections.root() and the adapters describe one response shape and
 * must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpSignupNavigateBackMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowKeyWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * flowKey is required because it is declared String!. locale is not an argument of
 * ngpSignupNavigateBack itself; the locValue and locFormattedValue fragments read it to choose the
 * language of every localized string in the reply, and it is declared as a nullable String.
 */
class NgpSignupNavigateBackMutation(
    val flowKey: String,
    val locale: String?
) : Mutation<NgpSignupNavigateBackMutation.Data> {
    override fun id(): String = "68e75d73-1575-4e85-9b25-d49b87215914"

    override fun document(): String = mutationDocument()

    override fun name(): String = "NgpSignupNavigateBack"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance so the writer can emit flowKey and locale as the variables object.
        FlowKeyWriter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> =
        SignupAdapters.SignupNavigateBackAdapter.obj()

    /**
     * Root field named data of the schema Mutation type. Its selections come from a call to root()
     * each time rootField runs, and they must describe the same tree as mutationDocument for
     * Apollo's normalized cache.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = MutationType.type
        ).selections(
            selections =
            NgpSignupNavigateBackMutationSelections.root()
        ).build()

    /**
     * Equal only when flowKey and locale both match, and two null locales count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpSignupNavigateBackMutation) return false
        if (flowKey != other.flowKey) return false
        if (locale != other.locale) return false
        return true
    }

    /**
     * With locale null the result is simply 31 * flowKey.hashCode(), since null contributes 0.
     */
    override fun hashCode(): Int {
        var result = flowKey.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NgpSignupNavigateBackMutation(flowKey=$flowKey, locale=$locale)"

    @Suppress("MagicNumber")
    companion object {
        /**
         * Full text sent to the server. signupFlowState returns a flowKey, the current mode and
         * any error with its alert and actions. modeFields branches on the concrete NGPSignupMode
         * type with one inline fragment per mode, so only the fields of the matching branch come
         * back. locFormattedValue asks for HTML format and locValue for the plain value, both in
         * $locale. The label inside textInputConfig passes no locale.
         */
        fun mutationDocument(): String {
            return "mutation NgpSignupNavigateBack(\$flowKey: String!, \$locale: String) { ngpSignupNavigateBack(flowKey: \$flowKey) {" +
                " __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }" +
                "  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked" +
                " minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label {" +
                " __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString {" +
                " value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on" +
                " NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue }" +
                " email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents {" +
                " __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL" +
                " footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename" +
                " ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on" +
                " NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename" +
                " ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode {" +
                " title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer {" +
                " __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename" +
                " ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept {" +
                " label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue }" +
                " description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } }" +
                " copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink {" +
                " __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on" +
                " NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title {" +
                " __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label {" +
                " __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
        }
    }

    /**
     * ngpSignupNavigateBack is nullable, so a reply carrying null for that field still decodes
     * into Data.
     */
    class Data(
        val ngpSignupNavigateBack: NgpSignupNavigateBack?
    ) : Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return ngpSignupNavigateBack == other.ngpSignupNavigateBack
        }

        override fun hashCode(): Int =
            ngpSignupNavigateBack?.hashCode() ?: 0

        override fun toString(): String =
            "Data(ngpSignupNavigateBack=$ngpSignupNavigateBack)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * signupFlowState is the decoded fragment holding flowKey, mode and error, and __typename is
     * the concrete type name the server sent.
     */
    class NgpSignupNavigateBack(
        val __typename: String,
        val signupFlowState: SignupFlowState
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpSignupNavigateBack) return false
            if (__typename != other.__typename) return false
            if (signupFlowState != other.signupFlowState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + signupFlowState.hashCode()
            return result
        }

        override fun toString(): String =
            "NgpSignupNavigateBack(__typename=$__typename, signupFlowState=$signupFlowState)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }
}
