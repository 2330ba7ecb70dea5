/*
 * Holds the SDK config for the running app, reading it lazily from shared preferences and keeping
 * one in-memory copy. getConfig fills the cache on first use through loadConfigFromPref, which
 * prefers an override string, then the stored string, then the built-in defaults.
 * storeConfigToPref writes only the stored string, so a fetched config reaches the cache only when
 * refreshConfig or refreshConfigOnPostInitFetchConfig later reloads prefs and copies selected
 * fields over the cached value. Both refresh methods expect getConfig to have run first.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB

/**
 * Loads the SDK config stored in prefs and keeps it cached in [cachedConfig].
 */
class ConfigStore(@JvmField var context: Context) {
    companion object {
        /**
         * Fallback config, returned when prefs hold no usable string or parsing fails, and passed
         * to merge together with each parsed config.
         */
        @JvmField
        val defaultConfig = NgpSdkConfigQuery.NgpSdkConfig(
            NgpSdkConfigQuery.AndroidSdkConfig(
                false,
                false,
                false,
                emptyList(),
                null,
                NgpSdkConfigQuery.WebViewConfig(60, 10, 10),
                60,
                DeepLinkInput.COPY
            ),
            NgpSdkConfigQuery.AppQoeConfig(100, 0, 0, 0, 0, 0),
            NGPHomeExperience.OFFLINE_MENU,
            ExperimentationPlayerConfigGetError.NONE,
            false,
            false,
            true,
            true,
            NgpSdkConfigQuery.NgpFeatureEntitlements(
                listOf(
                    NgpSdkConfigQuery.Entitlement(SeveredForVppa.SOCIAL, false),
                    NgpSdkConfigQuery.Entitlement(SeveredForVppa.OAUTH_LOGIN, false)
                )
            ),
            SummarizeStatDB.NONE,
            NgpSdkConfigQuery.NgpSocialFeatureFlags(
                NgpSdkConfigQuery.Blocking(false),
                NgpSdkConfigQuery.Friends(false),
                NgpSdkConfigQuery.Reporting(false),
                NgpSdkConfigQuery.Settings(false)
            ),
            null,
            LocalNotificationScheduled.UNKNOWN__
        )

        /**
         * Reports a config failure twice: to the local log with the exception, and as an
         * ErrorOccurred event of type config carrying the CONFIG_EXCEPTION status code, the stack
         * trace text and msg as its single message entry.
         */
        fun logException(msg: String, exception: Exception) {
            Log.error("nf_config_runtime", msg, exception)
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.config,
                    null,
                    ErrorDetails(
                        "CONFIG_EXCEPTION",
                        StatusCode.CONFIG_EXCEPTION.getValue().toString(),
                        false,
                        Log.getStackTraceString(exception),
                        arrayOf(msg)
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }

    /**
     * Set only by getConfig and the two refresh methods; reading it before getConfig has run
     * throws UninitializedPropertyAccessException, so the refresh methods depend on that call
     * order.
     */
    private lateinit var cachedConfig: NgpSdkConfigQuery.NgpSdkConfig

    fun getConfig(): NgpSdkConfigQuery.NgpSdkConfig {
        // After the first load the cache is returned as is, so later pref writes are not seen here
        // until a refresh method updates it.
        if (::cachedConfig.isInitialized) {
            return cachedConfig
        }
        cachedConfig = loadConfigFromPref()
        return cachedConfig
    }

    // Builds the config from the string stored in prefs, falling back to the defaults.
    private fun loadConfigFromPref(): NgpSdkConfigQuery.NgpSdkConfig {
        // A non-blank override that the start stored (TestParams: the automation test params or the
        // game's nfg_sdk_config.json asset) is read in place of the server's stored config.
        val configString = PreferenceUtils.getString(context, "override_ngpSdkConfig", null).takeUnless { it.isNullOrBlank() }
            ?: PreferenceUtils.getString(context, "ngpSdkConfig", null)
        // Only a null or empty string skips parsing; a blank override was already dropped by
        // takeUnless, but a blank stored string still goes to Gson.
        if (!configString.isNullOrEmpty()) {
            Log.debug("nf_config_runtime", "loadConfigsFromPref configString $configString")
            try {
                val config = JsonUtils.getGson().fromJson(configString, NgpSdkConfigQuery.NgpSdkConfig::class.java)
                return merge(config, defaultConfig)
            } catch (e: Exception) {
                // A parse or merge failure is logged and falls through to defaultConfig, so a
                // corrupt stored string still leaves getConfig with a config to return.
                logException("loadConfigsFromPref failed $configString", e)
            }
        }
        return defaultConfig
    }

    fun storeConfigToPref(compositeDataModel: NgpSdkConfigQuery.NgpSdkConfig?) {
        // A null model leaves the stored string unchanged rather than clearing it.
        if (compositeDataModel == null) {
            return
        }
        try {
            val configString = JsonUtils.getGson().toJson(compositeDataModel)
            Log.debug("nf_config_runtime", "storeConfigsToPref configString $configString")
            // Writes only the ngpSdkConfig key and does not touch cachedConfig; while a non-blank
            // override is stored, loadConfigFromPref keeps reading the override instead of this
            // value.
            PreferenceUtils.putString(context, "ngpSdkConfig", configString)
        } catch (e: Exception) {
            logException("storeConfigsToPref toJson failed $compositeDataModel", e)
        }
    }

    // Keeps the cached sign-in settings except for the fresh webview package support,
    // and takes the remaining refreshed fields from the stored config.
    fun refreshConfigOnPostInitFetchConfig() {
        val freshConfig: NgpSdkConfigQuery.NgpSdkConfig = loadConfigFromPref()

        // If the cached androidSdkConfig is null, the safe call yields null, so it stays null even
        // when the fresh config has one.
        val seamlessOAuthSignInSettings = cachedConfig.androidSdkConfig
            ?.copy(
                oauthWebviewPackageSupported = freshConfig.androidSdkConfig?.oauthWebviewPackageSupported
            )
        Log.debug(
            "nf_config_runtime",
            "refreshConfigOnPostInitFetchConfig oauthWebviewPackageSupported " +
                seamlessOAuthSignInSettings?.oauthWebviewPackageSupported.toString()
        )

        val oldConfig = cachedConfig
        // For example, a fresh ngpHomeExperience replaces the cached one, while every other
        // androidSdkConfig field, such as its WebViewConfig, keeps the value from the first load.
        cachedConfig = oldConfig.copy(
            androidSdkConfig = seamlessOAuthSignInSettings,
            ngpHomeExperience = freshConfig.ngpHomeExperience,
            ngpPostLoginNavigation = freshConfig.ngpPostLoginNavigation,
            isPlayerAttributionEnabled = freshConfig.isPlayerAttributionEnabled,
            ngpFeatureEntitlements = freshConfig.ngpFeatureEntitlements,
            ngpSocialExperience = freshConfig.ngpSocialExperience,
            ngpSocialFeatureFlags = freshConfig.ngpSocialFeatureFlags,
            ngpPlayerGateConfig = freshConfig.ngpPlayerGateConfig,
            guestTransferExperience = freshConfig.guestTransferExperience
        )
    }

    fun refreshConfig() {
        val freshConfig: NgpSdkConfigQuery.NgpSdkConfig = loadConfigFromPref()
        val oldConfig = cachedConfig
        // Copies a narrower set than refreshConfigOnPostInitFetchConfig: androidSdkConfig,
        // isPlayerAttributionEnabled, ngpPlayerGateConfig and guestTransferExperience keep their
        // cached values here.
        cachedConfig = oldConfig.copy(
            ngpHomeExperience = freshConfig.ngpHomeExperience,
            ngpPostLoginNavigation = freshConfig.ngpPostLoginNavigation,
            ngpFeatureEntitlements = freshConfig.ngpFeatureEntitlements,
            ngpSocialExperience = freshConfig.ngpSocialExperience,
            ngpSocialFeatureFlags = freshConfig.ngpSocialFeatureFlags
        )
    }
}
