/*
 * Defines an Apollo GraphQL mutation that sends an SSO token and gets back either an account or a
 * failure. The class holds the three operation variables and takes its fixed id, query text and
 * name from its companion object. Writing the variables and parsing the response are both handed
 * to separate adapter objects. The nested data classes model the response tree, where __typename
 * picks either a success branch with account fields or a failure branch with a cause and optional
 * localized text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSsoLoginResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSsoLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError

data class ProcFileReaderParseException(
    val ssoToken: String,
    val profileIconSize: ProfileIconSize,
    val locale: String?
) : Mutation<ProcFileReaderParseException.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // ProfileWriter writes ssoToken, profileIconSize and locale, and withDefaultValues is not
        // passed on to it.
        ProfileWriter.write(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the named adapter so that it reads Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpSsoLoginResponseAdapter.NgpSsoLoginAdapter.obj()

    /**
     * The root field is named data and typed as Mutation, and its selections must list the same
     * fields that OPERATION_DOCUMENT requests.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        NgpSsoLoginSelections.selections()
    ).build()

    // Reports the GraphQL operation name instead of the class name.
    override fun toString(): String =
        "NgpSSOLoginMutation(ssoToken=$ssoToken, profileIconSize=$profileIconSize, locale=$locale)"

    /**
     * The top-level result is nullable, so Data can still be built when ngpSSOLogin comes back
     * null.
     */
    data class Data(
        val ngpSSOLogin: NgpSSOLogin?
    ) : Mutation.Data

    /**
     * Pairs the concrete GraphQL type name with the accountFields fragment, whose profiles carry
     * icon URLs sized by profileIconSize.
     */
    data class Account(
        val __typename: String,
        val accountFields: AccountFields
    )

    /**
     *
     * @param account  the associated account information
     */
    data class OnNGPSSOLoginSuccess(
        val account: Account
    )

    /**
     *
     * @param value the localized text for the requested locale
     */
    data class LocalizedString(
        val value: String?
    )

    /**
     *
     * @param cause reason for the failure
     * @param localizedString the localized text for the requested locale
     */
    data class OnNGPSSOLoginFailure(
        val cause: SavePlayerHandleError,
        val localizedString: LocalizedString?
    )

    /**
     *
     * @param `__typename`  the name of the GraphQL type
     * @param onNGPSSOLoginSuccess  Result of a successful NGP SSO login, contains the accounts and their profile details
     * @param onNGPSSOLoginFailure  Result of an unsuccessful NGP SSO login
     */
    data class NgpSSOLogin(
        val __typename: String,
        val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
        val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?
    )

    companion object {
        /**
         * id() returns this fixed identifier, which names the operation apart from its document
         * text.
         */
        const val OPERATION_ID: String =
            "301c963f-b8b4-4350-b7a3-e2f1ee98a102"

        /**
         * Only ssoToken is an argument of ngpSSOLogin itself, while profileIconSize and locale are
         * used only in nested selections (icon image size and localized value). The two string
         * parts are joined to append the profileFields and accountFields fragment definitions.
         */
        val OPERATION_DOCUMENT: String =
                "mutation NgpSSOLogin(\$ssoToken: String!, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } } " +
                " fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
        ;

        /**
         * Matches the name that follows mutation in OPERATION_DOCUMENT, not the class name.
         */
        val OPERATION_NAME: String = "NgpSSOLogin"
    }
}
