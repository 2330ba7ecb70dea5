/*
 * Builds a fixed Apollo compiled selection tree that asks for two root fields at once: the login
 * configuration and the list of countries. Small leaf lists such as recaptchaFields and
 * labelSelection are declared first and nested into loginConfigurationFields and countryFields,
 * which rootFields then combines. Because object initializers run top to bottom, each list must be
 * declared above any list that uses it. No variables are used, so the tree needs no inputs at
 * execution.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionLoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumerCountry
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set for the login configuration and the list of countries. */
object LoginSelections {
    /**
     * Both fields are non-null, so whenever recaptchaConfiguration itself is returned, siteKey and
     * the integer timeoutMs come with it.
     */
    private val recaptchaFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "siteKey", type  = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "timeoutMs", type  = GraphQLInt.type.notNull()).build(),
    )

    /**
     * userLoginId and password each get their own list of these same three nullable fields, so any
     * length limit or pattern may be null in the response.
     */
    private val ruleFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "minLength", type  = GraphQLInt.type).build(),
        CompiledField.Builder(name = "maxLength", type  = GraphQLInt.type).build(),
        CompiledField.Builder(name = "validationPattern", type  = GraphQLString.type).build(),
    )

    private val passwordFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "minLength", type  = GraphQLInt.type).build(),
        CompiledField.Builder(name = "maxLength", type  = GraphQLInt.type).build(),
        CompiledField.Builder(name = "validationPattern", type  = GraphQLString.type).build(),
    )

    private val valueSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type  = GraphQLString.type).build(),
    )

    /**
     * startGuestMode selects only its localized label, and within that label only the plain value.
     */
    private val labelSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "label", type  = LocalizedString.type).selections(selections = valueSelection).build(),
    )

    /**
     * Unlike the plain value fields, this one passes a literal argument. The format argument
     * defined by LocalizedFormattedString.format is fixed to MARKDOWN for every request rather
     * than read from variables.
     */
    private val markdownValueSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type  = GraphQLString.type).arguments(
            listOf(
                CompiledArgument.Builder(LocalizedFormattedString.format).value("MARKDOWN").build()
            )
        ).build(),
    )

    private val valueOnlySelection: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type  = GraphQLString.type).build(),
    )

    /**
     * signIn gets its own label list, with the same shape as labelSelection but built from
     * separate instances.
     */
    private val labelOnlySelection: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "label", type  = LocalizedString.type).selections(selections = valueOnlySelection).build(),
    )

    /**
     * flowKey is the only non-null field here; supportsSignup and every nested configuration may
     * come back null.
     */
    private val loginConfigurationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "flowKey", type  = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "recaptchaConfiguration", type  = AcquisitionRecaptchaConfiguration.type).selections(selections = recaptchaFields).build(),
        CompiledField.Builder(name = "userLoginId", type  = AcquisitionTextInputConfiguration.type).selections(selections = ruleFields).build(),
        CompiledField.Builder(name = "password", type  = AcquisitionTextInputConfiguration.type).selections(selections = passwordFields).build(),
        CompiledField.Builder(name = "supportsSignup", type  = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "startGuestMode", type  = AcquisitionActionConfiguration.type).selections(selections = labelSelection).build(),
        CompiledField.Builder(name = "welcomeDescription", type  = LocalizedFormattedString.type).selections(selections = markdownValueSelection).build(),
        CompiledField.Builder(name = "signIn", type  = AcquisitionActionConfiguration.type).selections(selections = labelOnlySelection).build(),
    )

    private val countryValueSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type  = GraphQLString.type).build(),
    )

    /**
     * Each country must have a code, while its phone prefix and localized name value are nullable.
     */
    private val countryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "phoneCodePrefix", type  = GraphQLString.type).build(),
        CompiledField.Builder(name = "code", type  = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "name", type  = LocalizedString.type).selections(selections = countryValueSelection).build(),
    )

    /**
     * Modifiers apply inside out: ConsumerCountry.type.notNull().list() means the countries list
     * itself may be null but no element in it may be. ngpLoginConfiguration is nullable as a
     * whole.
     */
    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLoginConfiguration", type  = AcquisitionLoginConfiguration.type).selections(selections = loginConfigurationFields).build(),
        CompiledField.Builder(name = "countries", type  = ConsumerCountry.type.notNull().list()).selections(selections = countryFields).build(),
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        return rootFields
    }
}
