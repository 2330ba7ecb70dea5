/*
 * Describes a GraphQL query without variables that fetches the login-screen configuration and the
 * list of countries through the Apollo runtime. The runtime sends either the text from document()
 * or the fixed identifier from id(), and writes no variables. It reads the response through the
 * adapter from adapter() into the nested Data classes. rootField() supplies the compiled selection
 * tree under the root Query type. Each nullable property stands for a response field that may come
 * back null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LoginConfigurationAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
    /**
     * With no variables, any two instances describe the same request, so equality depends only on
     * the class, and hashCode below follows the same rule so equal queries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode() = this::class.hashCode()

    override fun id() = "01df6f9e-d3ad-4a32-b737-65928cab5615"

    override fun document() = QUERY_DOCUMENT

    override fun name() = "NgpLoginConfiguration"

    /**
     * Left empty because the document declares no variables, so withDefaultValues has nothing to
     * affect.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the data adapter so it reads a JSON object, and the fields it parses must
        // match the selections in QUERY_DOCUMENT.
        return LoginConfigurationAdapters.DataAdapter.obj()
    }

    override fun rootField() = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(LoginSelections.selections()
    ).build()

    companion object {
        // welcomeDescription asks for its value with format MARKDOWN, so WelcomeDescription.value
        // carries text in that format.
        val QUERY_DOCUMENT: String
            get() = "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } supportsSignup startGuestMode { label { value } } welcomeDescription { value(format: MARKDOWN) } signIn { label { value } } } countries { phoneCodePrefix code name { value } } }"
    }

    data class Data(
        val ngpLoginConfiguration: NgpLoginConfiguration?,
        val countries: List<Country>?
    ) : Query.Data

    /**
     * flowKey is the only non-null field here, so callers must handle null for every other
     * property.
     */
    data class NgpLoginConfiguration(
        val flowKey: String,
        @Deprecated("Experimental")
        val recaptchaConfiguration: RecaptchaConfiguration?,
        @Deprecated("Experimental")
        val userLoginId: UserLoginId?,
        val password: Password?,
        val supportsSignup: Boolean?,
        val startGuestMode: StartGuestMode?,
        @Deprecated("Experimental")
        val welcomeDescription: WelcomeDescription?,
        @Deprecated("Experimental")
        val signIn: SignIn?
    )

    data class RecaptchaConfiguration(
        val siteKey: String,
        val timeoutMs: Int
    )

    data class UserLoginId(
        val minLength: Int?,
        val maxLength: Int?,
        val validationPattern: String?
    )

    data class Password(
        val minLength: Int?,
        val maxLength: Int?,
        val validationPattern: String?
    )

    data class StartGuestMode(
        val label: StartGuestModeLabel?
    )

    data class WelcomeDescription(
        val value: String?
    )

    data class SignIn(
        val label: SignInLabel?
    )

    /**
     * code is always present, while phoneCodePrefix and name may be null.
     */
    data class Country(
        val phoneCodePrefix: String?,
        val code: String,
        val name: CountryName?
    )

    data class StartGuestModeLabel(
        val value: String?
    )

    data class SignInLabel(
        val value: String?
    )

    data class CountryName(
        val value: String?
    )
}
