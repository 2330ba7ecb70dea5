package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsCollectorResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsCollectorVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SystemMetricsCollectorSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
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
        const val OPERATION_ID: String = "66552e08-86cd-453f-a9ad-fb9bca015280"
        const val QUERY_DOCUMENT: String = "mutation NgpCheckAccess(${'$'}ngpToken: String, ${'$'}gamerAccessToken: String, ${'$'}gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: ${'$'}ngpToken, gamerAccessToken: ${'$'}gamerAccessToken, gameplaySessionId: ${'$'}gameplaySessionId) { __typename ... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId ... on NGPEnforcement_Ban { enforcementId } ... on NGPEnforcement_Suspension { enforcementId restrictedUntil } ... on NGPEnforcement_Warning { enforcementId } } } } } }"
        fun document(): String = QUERY_DOCUMENT
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = Companion.document()

    override fun name(): String = "NgpCheckAccess"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ): Unit = SystemMetricsCollectorVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

    override fun adapter(): Adapter<Data> = SystemMetricsCollectorResponseAdapter.DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = LoggingSource.type
    ).selections(SystemMetricsCollectorSelections.root)
	.build()

    override fun toString(): String =
        "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"

    data class Data(
        val ngpCheckAccess: NgpCheckAccess?
    ) : Mutation.Data

    data class NgpCheckAccess(
        val __typename: String,
        val onNGPAccess: OnNgpAccess?,
        val onNGPAccessDeniedError: OnNgpAccessDeniedError?
    )

    /**
     * NGP Access information.
     */
    data class OnNgpAccess(
        val ngpTokenExpirationEpoch: Double?,
        val renewedAccessToken: RenewedAccessToken?,
        val limits: Limits
    ) {
        override fun toString(): String =
            "OnNGPAccess(ngpTokenExpirationEpoch=$ngpTokenExpirationEpoch, renewedAccessToken=$renewedAccessToken, limits=$limits)"
    }

    /**
     * Renewed access token.
     */
    data class RenewedAccessToken(val token: String)

    data class Limits(
        val __typename: String,
        val onNGPLimits: OnNgpLimits?,
        val onNGPLimitsExceededError: OnNgpLimitsExceededError?
    )

    data class OnNgpLimits(val ngpToken: String) {
        override fun toString(): String = "OnNGPLimits(ngpToken=$ngpToken)"
    }

    data class OnNgpLimitsExceededError(
        val reason: SystemPerformanceTraceReported?,
        val localizedString: LocalizedString?
    ) {
        override fun toString(): String =
            "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
    }

    data class LocalizedString(val value: String?)

    data class OnNgpAccessDeniedError(
        val action: NetlixAppState,
        val localizedString: DeniedLocalizedString?,
        val player: Player?
    ) {
        override fun toString(): String =
            "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString, player=$player)"
    }

    data class DeniedLocalizedString(val value: String?) {
        override fun toString(): String = "LocalizedString1(value=$value)"
    }

    data class Player(val activeEnforcement: ActiveEnforcement?)

    data class ActiveEnforcement(
        val __typename: String,
        val enforcementId: String,
        val onNGPEnforcement_Ban: Ban?,
        val onNGPEnforcement_Suspension: Suspension?,
        val onNGPEnforcement_Warning: Warning?
    )

    data class Ban(val enforcementId: String) {
        override fun toString(): String = "OnNGPEnforcement_Ban(enforcementId=$enforcementId)"
    }

    data class Suspension(val enforcementId: String, val restrictedUntil: Any) {
        override fun toString(): String =
            "OnNGPEnforcement_Suspension(enforcementId=$enforcementId, restrictedUntil=$restrictedUntil)"
    }

    data class Warning(val enforcementId: String) {
        override fun toString(): String = "OnNGPEnforcement_Warning(enforcementId=$enforcementId)"
    }
}
