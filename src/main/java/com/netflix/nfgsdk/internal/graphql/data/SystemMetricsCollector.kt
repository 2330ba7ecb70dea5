/*
 * Defines an Apollo GraphQL mutation that sends three nullable tokens to the server's
 * ngpCheckAccess field and models its union-shaped reply as nested data classes. Apollo calls
 * serializeVariables to write the constructor properties through SessionTokensWriter, then parses
 * the response with adapter() into Data. Each union level (the access result, the limits and the
 * enforcement) keeps its __typename plus one nullable property per inline fragment in the query
 * document. The hand-written toString overrides print the fragment names, such as OnNGPAccess,
 * instead of the Kotlin class names.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SessionTokensWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsCollectorAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpCheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported

/**
 * The `NgpCheckAccess` GraphQL mutation.
 */
data class SystemMetricsCollector(
    val ngpToken: String?,
    val gamerAccessToken: String?,
    val gameplaySessionId: String?
) : Mutation<SystemMetricsCollector.Data> {
    companion object {
        /**
         * Returned by id(); Apollo can send this identifier in place of the full document when
         * persisted queries are in use.
         */
        const val OPERATION_ID: String = "66552e08-86cd-453f-a9ad-fb9bca015280"
        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
         * template. The variable ngpToken is passed as the ngpPlayToken argument. Any change to
         * the selected fields here must also be made in NgpCheckAccessSelections and in the
         * response adapter, or parsing will not match the reply.
         */
        const val QUERY_DOCUMENT: String = "mutation NgpCheckAccess(${'$'}ngpToken: String, ${'$'}gamerAccessToken: String, ${'$'}gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: ${'$'}ngpToken, gamerAccessToken: ${'$'}gamerAccessToken, gameplaySessionId: ${'$'}gameplaySessionId) { __typename ... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId ... on NGPEnforcement_Ban { enforcementId } ... on NGPEnforcement_Suspension { enforcementId restrictedUntil } ... on NGPEnforcement_Warning { enforcementId } } } } } }"
        fun document(): String = QUERY_DOCUMENT
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = Companion.document()

    override fun name(): String = "NgpCheckAccess"

    /**
     * The withDefaultValues flag is not passed on, so SessionTokensWriter gets this instance and
     * decides how each variable is written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ): Unit = SessionTokensWriter.write(writer, this, customScalarAdapters)

    /**
     * obj() wraps the field-level adapter so that it reads and writes the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = SystemMetricsCollectorAdapters.CheckAccessQueryAdapter.obj()

    /**
     * Describes the root "data" field of type Mutation with the compiled selections, so Apollo can
     * walk the response without reparsing the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
    ).selections(NgpCheckAccessSelections.selections())
	.build()

    override fun toString(): String =
        "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"

    data class Data(
        val ngpCheckAccess: AccessResult?
    ) : Mutation.Data

    /**
     * __typename tells which inline fragment matched. onNGPAccess belongs to the NGPAccess branch
     * and onNGPAccessDeniedError to the NGPAccessDeniedError branch.
     */
    data class AccessResult(
        val __typename: String,
        val onNGPAccess: Access?,
        val onNGPAccessDeniedError: AccessDenied?
    )

    /**
     * NGP Access information.
     */
    data class Access(
        val ngpTokenExpirationEpoch: Double?,
        val renewedAccessToken: AccessToken?,
        val limits: LimitsResult
    ) {
        override fun toString(): String =
            "OnNGPAccess(ngpTokenExpirationEpoch=$ngpTokenExpirationEpoch, renewedAccessToken=$renewedAccessToken, limits=$limits)"
    }

    /**
     * Renewed access token.
     */
    data class AccessToken(val token: String)

    /**
     * Same union pattern as AccessResult, for the limits selection: either a limits object or a
     * limits-exceeded error.
     */
    data class LimitsResult(
        val __typename: String,
        val onNGPLimits: Limits?,
        val onNGPLimitsExceededError: LimitsExceededError?
    )

    data class Limits(val ngpToken: String) {
        override fun toString(): String = "OnNGPLimits(ngpToken=$ngpToken)"
    }

    /**
     * reason is typed with the generated SystemPerformanceTraceReported type and stays null when
     * the server leaves it out.
     */
    data class LimitsExceededError(
        val reason: SystemPerformanceTraceReported?,
        val localizedString: LimitsMessage?
    ) {
        override fun toString(): String =
            "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
    }

    data class LimitsMessage(val value: String?)

    data class AccessDenied(
        val action: NetlixAppState,
        val localizedString: AccessMessage?,
        val player: Player?
    ) {
        override fun toString(): String =
            "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString, player=$player)"
    }

    /**
     * The toString name LocalizedString1 keeps this class apart from LimitsMessage, which has the
     * same shape.
     */
    data class AccessMessage(val value: String?) {
        override fun toString(): String = "LocalizedString1(value=$value)"
    }

    data class Player(val activeEnforcement: Enforcement?)

    /**
     * enforcementId is selected on the interface itself, so it is non-null here even when no
     * fragment matches. The fragments repeat it in their own classes.
     */
    data class Enforcement(
        val __typename: String,
        val enforcementId: String,
        val onNGPEnforcement_Ban: Ban?,
        val onNGPEnforcement_Suspension: Suspension?,
        val onNGPEnforcement_Warning: Warning?
    )

    data class Ban(val enforcementId: String) {
        override fun toString(): String = "OnNGPEnforcement_Ban(enforcementId=$enforcementId)"
    }

    /**
     * restrictedUntil is typed Any, so callers get whatever value the adapter produced and must
     * cast it themselves.
     */
    data class Suspension(val enforcementId: String, val restrictedUntil: Any) {
        override fun toString(): String =
            "OnNGPEnforcement_Suspension(enforcementId=$enforcementId, restrictedUntil=$restrictedUntil)"
    }

    data class Warning(val enforcementId: String) {
        override fun toString(): String = "OnNGPEnforcement_Warning(enforcementId=$enforcementId)"
    }
}
