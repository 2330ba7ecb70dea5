/*
 * Describes one GraphQL query operation for the Apollo Kotlin client and the typed model of its
 * result. The query object gives the runtime its id, name and document text. It writes its single
 * params variable through a variables adapter, and it names the adapter that reads the response
 * into the nested data classes below. Those classes follow the selection set in the document text
 * field for field. rootField connects the response to the schema's Query type through a selection
 * tree kept in a separate object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSdkConfigQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SdkConfigAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.SdkConfigSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalStart
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB

/**
 * params may be null. The document declares the variable without a non-null marker, so a null
 * value is allowed.
 */
data class NgpSdkConfigQuery(
	val params: ShowShareModalStart?,
) : Query<NgpSdkConfigQuery.Data> {

	companion object {
		// Minified GraphQL document sent for this operation.
		fun documentText() : String  { return "query NgpSdkConfig(${"$"}params: NGPSdkConfigParams) { ngpSdkConfig(params: ${"$"}params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages oauthWebviewPackageSupported webViewConfig { backgroundSetupTimeout openViewSetupTimeout openViewTimeout } signupAccountRefreshRate signupCopyAction } appQoeConfig { navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage batteryTrackingSamplePercentage memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } ngpSocialExperience ngpSocialFeatureFlags { blocking { enabled } friends { enabled } reporting { enabled } settings { enabled } } ngpPlayerGateConfig { gateLocations maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } guestTransferExperience } }"
		}
	}

	/**
	 * Fixed operation identifier. It is not computed from documentText, so editing the document
	 * leaves this value unchanged.
	 */
	override fun id(): String = "64d3c03f-ef7e-4b53-aea4-1bbf074d75c5"

	override fun document(): String = documentText()

	override fun name(): String = "NgpSdkConfig"

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		// Delegates all variable writing to the generated adapter and passes this query so params
		// can be read. withDefaultValues is not forwarded.
		NgpSdkConfigQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
	}

	/**
	 * obj() wraps the object adapter so the whole Data object is read from the JSON object the
	 * runtime hands it.
	 */
	override fun adapter(): Adapter<Data> = SdkConfigAdapters.NgpSdkConfigAdapter.obj()

	/**
	 * Builds a field named data of the schema's Query type and attaches the selection tree from
	 * SdkConfigSelections, which the runtime uses to walk the response fields.
	 */
	override fun rootField(): CompiledField {
		val rootField = CompiledField.Builder(
			name = "data",
			type = QueryType.type
		)
		return rootField.selections(SdkConfigSelections.__root)
			.build()
	}

	/**
	 * ngpSdkConfig is the only field at the root and is non-null, while every field inside
	 * NgpSdkConfig is nullable.
	 */
	data class Data(
		val ngpSdkConfig: NgpSdkConfig,
	) : Query.Data

	data class NgpSdkConfig(
		val androidSdkConfig: AndroidSdkConfig?,
		val appQoeConfig: AppQoeConfig?,
		val ngpHomeExperience: NGPHomeExperience?,
		val ngpPostLoginNavigation: ExperimentationPlayerConfigGetError?,
		val isRemoteDebugLoggerEnabled: Boolean?,
		val isPlayerAttributionEnabled: Boolean?,
		val isLegacyGamerProfileIdSupported: Boolean?,
		val isLegacyGamerAccessTokenSupported: Boolean?,
		val ngpFeatureEntitlements: NgpFeatureEntitlements?,
		val ngpSocialExperience: SummarizeStatDB?,
		val ngpSocialFeatureFlags: NgpSocialFeatureFlags?,
		val ngpPlayerGateConfig: NgpPlayerGateConfig?,
		val guestTransferExperience: LocalNotificationScheduled?,
	)

	/**
	 * Both members are nullable, unlike the single enabled flag in Friends, Reporting, Settings
	 * and Blocking.
	 */
	data class Entitlement(
		val namespace: SeveredForVppa?,
		val enabled: Boolean?,
	)

	/**
	 * Holds a non-null enabled flag. Reporting, Settings and Blocking have the same shape.
	 */
	data class Friends(
		val enabled: Boolean,
	)

	/**
	 * All six sample percentages are non-null Ints, so the group can be absent as a whole but
	 * never partly filled.
	 */
	data class AppQoeConfig(
		val navigationLevelTrackingSamplePercentage: Int,
		val cpuTrackingSamplePercentage: Int,
		val batteryTrackingSamplePercentage: Int,
		val memoryTrackingSamplePercentage: Int,
		val fpsPerfTrackingSamplePercentage: Int,
		val networkPerfTrackingSamplePercentage: Int,
	)

	data class Reporting(
		val enabled: Boolean,
	)

	data class AndroidSdkConfig(
		val isDeviceIdTokenDisabled: Boolean?,
		val isSharedLogoutDisabled: Boolean?,
		val isSsoDisabled: Boolean?,
		val ssoRevokedAppPackages: List<String?>?,
		val oauthWebviewPackageSupported: Boolean?,
		val webViewConfig: WebViewConfig?,
		val signupAccountRefreshRate: Int?,
		val signupCopyAction: DeepLinkInput?,
	)

	data class NgpFeatureEntitlements(
		val entitlements: List<Entitlement>?,
	)

	data class PlayerAgeGate(
		val minimumAllowedAgeYears: Int?,
		val maximumAllowedAgeYears: Int?,
	)

	/**
	 * Three non-null Int timeouts. The code shows no unit.
	 */
	data class WebViewConfig(
		val backgroundSetupTimeout: Int,
		val openViewSetupTimeout: Int,
		val openViewTimeout: Int,
	)

	data class Settings(
		val enabled: Boolean,
	)

	data class Blocking(
		val enabled: Boolean,
	)

	/**
	 * Every member is nullable, including both bounds inside playerAgeGate, so either age limit
	 * can be missing on its own.
	 */
	data class NgpPlayerGateConfig(
		val gateLocations: List<PreferredLanguageSetEnd>?,
		val maximumGateFailures: Int?,
		val playerAgeGate: PlayerAgeGate?,
	)

	/**
	 * All four sub-objects are non-null and each carries a non-null enabled flag. Only the whole
	 * group on NgpSdkConfig can be null.
	 */
	data class NgpSocialFeatureFlags(
		val blocking: Blocking,
		val friends: Friends,
		val reporting: Reporting,
		val settings: Settings,
	)
}
