/*
 * Describes the query that fetches the SDK's remote configuration. ngpSdkConfig is called with the
 * params variable and returns a non-null object whose selection set is __sdkConfig. That object
 * holds groups such as androidSdkConfig, appQoeConfig, ngpFeatureEntitlements,
 * ngpSocialFeatureFlags and ngpPlayerGateConfig, each with its own nested list, alongside fields
 * read as whole values. No level selects __typename or uses fragments, so every field is read from
 * one fixed shape. The nested lists are declared before __sdkConfig and __root because Kotlin
 * initializes object properties in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Action
import com.netflix.nfgsdk.internal.graphql.data.type.CLContext
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialFeatureFlags as NgpSocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.type.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTrace
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.SessionEnded
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGateError
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB
import com.netflix.nfgsdk.internal.graphql.data.type.TrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SdkConfigSelections {
  /**
   * All three timeouts are marked non-null, so the schema promises each is present whenever
   * webViewConfig itself is returned. webViewConfig is nullable in __androidSdkConfig.
   */
  private val __webViewConfig = listOf(
    CompiledField.Builder(
      name = "backgroundSetupTimeout",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "openViewSetupTimeout",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "openViewTimeout",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Every field here is nullable, so any one may be absent without affecting the others.
   * ssoRevokedAppPackages uses list() without notNull(), so both the list and each element may be
   * null. Only webViewConfig has a sub-selection. signupCopyAction has no nested fields, so its
   * DeepLinkInput type is read as a single value.
   */
  private val __androidSdkConfig = listOf(
    CompiledField.Builder(
      name = "isDeviceIdTokenDisabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isSharedLogoutDisabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isSsoDisabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ssoRevokedAppPackages",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "oauthWebviewPackageSupported",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "webViewConfig",
      type = Action.type
    ).selections(__webViewConfig).build(),
    CompiledField.Builder(
      name = "signupAccountRefreshRate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "signupCopyAction",
      type = DeepLinkInput.type
    ).build()
  )

  /**
   * Six non-null integers taken as sent; this selection enforces no range on any of them.
   */
  private val __appQoeConfig = listOf(
    CompiledField.Builder(
      name = "navigationLevelTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cpuTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "batteryTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "memoryTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fpsPerfTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "networkPerfTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __entitlements = listOf(
    CompiledField.Builder(
      name = "namespace",
      type = SeveredForVppa.type
    ).build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * notNull() is applied before list(), so the entitlements list itself may be null but none of
   * its elements may be. Each element reads namespace and enabled from __entitlements, and both of
   * those are nullable.
   */
  private val __ngpFeatureEntitlements = listOf(
    CompiledField.Builder(
      name = "entitlements",
      type = PerformanceTrace.type.notNull().list()
    ).selections(__entitlements).build()
  )

  /**
   * __blocking, __friends, __reporting and __settings are identical one-field lists, each reading
   * a non-null enabled flag. They are kept as separate instances, one per parent field in
   * __ngpSocialFeatureFlags.
   */
  private val __blocking = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __friends = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __reporting = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __settings = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * All four sub-objects are non-null and share the type SessionEnded. So whenever
   * ngpSocialFeatureFlags is present, each of blocking, friends, reporting and settings carries an
   * enabled value.
   */
  private val __ngpSocialFeatureFlags = listOf(
    CompiledField.Builder(
      name = "blocking",
      type = SessionEnded.type.notNull()
    ).selections(__blocking).build(),
    CompiledField.Builder(
      name = "friends",
      type = SessionEnded.type.notNull()
    ).selections(__friends).build(),
    CompiledField.Builder(
      name = "reporting",
      type = SessionEnded.type.notNull()
    ).selections(__reporting).build(),
    CompiledField.Builder(
      name = "settings",
      type = SessionEnded.type.notNull()
    ).selections(__settings).build()
  )

  private val __playerAgeGate = listOf(
    CompiledField.Builder(
      name = "minimumAllowedAgeYears",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maximumAllowedAgeYears",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * gateLocations is a nullable list of non-null PreferredLanguageSetEnd values, read without
   * sub-selections. playerAgeGate is a nullable object whose minimum and maximum ages are both
   * nullable integers.
   */
  private val __ngpPlayerGateConfig = listOf(
    CompiledField.Builder(
      name = "gateLocations",
      type = PreferredLanguageSetEnd.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "maximumGateFailures",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "playerAgeGate",
      type = PreferredLanguageResetEnd.type
    ).selections(__playerAgeGate).build()
  )

  /**
   * ngpHomeExperience, ngpPostLoginNavigation, ngpSocialExperience, guestTransferExperience and
   * the Boolean flags carry no selections, so each is read as a single value of its type. Only the
   * fields given a nested list are traversed further.
   */
  private val __sdkConfig = listOf(
    CompiledField.Builder(
      name = "androidSdkConfig",
      type = TrackingInfo.type
    ).selections(__androidSdkConfig).build(),
    CompiledField.Builder(
      name = "appQoeConfig",
      type = CLContext.type
    ).selections(__appQoeConfig).build(),
    CompiledField.Builder(
      name = "ngpHomeExperience",
      type = NGPHomeExperience.type
    ).build(),
    CompiledField.Builder(
      name = "ngpPostLoginNavigation",
      type = ExperimentationPlayerConfigGetError.type
    ).build(),
    CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isPlayerAttributionEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isLegacyGamerProfileIdSupported",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isLegacyGamerAccessTokenSupported",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ngpFeatureEntitlements",
      type = OsVersion.type
    ).selections(__ngpFeatureEntitlements).build(),
    CompiledField.Builder(
      name = "ngpSocialExperience",
      type = SummarizeStatDB.type
    ).build(),
    CompiledField.Builder(
      name = "ngpSocialFeatureFlags",
      type = NgpSocialFeatureFlags.type
    ).selections(__ngpSocialFeatureFlags).build(),
    CompiledField.Builder(
      name = "ngpPlayerGateConfig",
      type = PreferredLanguageResetCached.type
    ).selections(__ngpPlayerGateConfig).build(),
    CompiledField.Builder(
      name = "guestTransferExperience",
      type = LocalNotificationScheduled.type
    ).build()
  )

  @JvmStatic
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSdkConfig",
      type = ShowParentalGateError.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.getMetrics())
          .value(CompiledVariable("params")).build())).selections(__sdkConfig).build()
  )
}
