/*
 * Builds one SDK config from two by taking each field from primary and falling back to the
 * fallback's field when primary's is null. The public merge handles the top level and calls the
 * private overload for the nested Android block, which gets the same per-field treatment.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/**
 * Merges two configs; values present in [primary] take precedence over those in [fallback].
 */
fun merge(primary: NgpSdkConfigQuery.NgpSdkConfig, fallback: NgpSdkConfigQuery.NgpSdkConfig): NgpSdkConfigQuery.NgpSdkConfig {
    // When primary has an Android block, the two blocks are merged field by field; when it has
    // none, fallback's block is used unchanged, even if that is null too.
    val settings = primary.androidSdkConfig?.let { merge(it, fallback.androidSdkConfig!!) } ?: fallback.androidSdkConfig
    // Only null counts as absent, so an explicit false in primary wins: primary
    // isSsoDisabled=false with fallback true gives false.
    return NgpSdkConfigQuery.NgpSdkConfig(
        androidSdkConfig = settings,
        appQoeConfig = primary.appQoeConfig ?: fallback.appQoeConfig,
        ngpHomeExperience = primary.ngpHomeExperience ?: fallback.ngpHomeExperience,
        ngpPostLoginNavigation = primary.ngpPostLoginNavigation ?: fallback.ngpPostLoginNavigation,
        isRemoteDebugLoggerEnabled = primary.isRemoteDebugLoggerEnabled ?: fallback.isRemoteDebugLoggerEnabled,
        isPlayerAttributionEnabled = primary.isPlayerAttributionEnabled ?: fallback.isPlayerAttributionEnabled,
        isLegacyGamerProfileIdSupported = primary.isLegacyGamerProfileIdSupported ?: fallback.isLegacyGamerProfileIdSupported,
        isLegacyGamerAccessTokenSupported = primary.isLegacyGamerAccessTokenSupported ?: fallback.isLegacyGamerAccessTokenSupported,
        ngpFeatureEntitlements = primary.ngpFeatureEntitlements ?: fallback.ngpFeatureEntitlements,
        ngpSocialExperience = primary.ngpSocialExperience ?: fallback.ngpSocialExperience,
        ngpSocialFeatureFlags = primary.ngpSocialFeatureFlags ?: fallback.ngpSocialFeatureFlags,
        ngpPlayerGateConfig = primary.ngpPlayerGateConfig ?: fallback.ngpPlayerGateConfig,
        guestTransferExperience = primary.guestTransferExperience ?: fallback.guestTransferExperience,
    )
}

/**
 * Each nested value, such as webViewConfig or ssoRevokedAppPackages, is taken whole from one side
 * and never combined with the other side's value.
 */
private fun merge(primary: NgpSdkConfigQuery.AndroidSdkConfig, fallback: NgpSdkConfigQuery.AndroidSdkConfig): NgpSdkConfigQuery.AndroidSdkConfig =
    NgpSdkConfigQuery.AndroidSdkConfig(
        isDeviceIdTokenDisabled = primary.isDeviceIdTokenDisabled ?: fallback.isDeviceIdTokenDisabled,
        isSharedLogoutDisabled = primary.isSharedLogoutDisabled ?: fallback.isSharedLogoutDisabled,
        isSsoDisabled = primary.isSsoDisabled ?: fallback.isSsoDisabled,
        ssoRevokedAppPackages = primary.ssoRevokedAppPackages ?: fallback.ssoRevokedAppPackages,
        oauthWebviewPackageSupported = primary.oauthWebviewPackageSupported ?: fallback.oauthWebviewPackageSupported,
        webViewConfig = primary.webViewConfig ?: fallback.webViewConfig,
        signupAccountRefreshRate = primary.signupAccountRefreshRate ?: fallback.signupAccountRefreshRate,
        signupCopyAction = primary.signupCopyAction ?: fallback.signupCopyAction,
    )
