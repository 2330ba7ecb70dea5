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
import com.netflix.nfgsdk.internal.graphql.data.SdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.OfflineMode
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB

/**
 * Loads the SDK config stored in prefs and keeps it cached in [cachedConfig].
 */
class ConfigStore(@JvmField var context: Context) {
    /**
     * Returned when no config string is stored or parsing fails, and passed to ConfigMerger.merge
     * with every parsed config.
     */
    companion object {
        @JvmField
        val defaultConfig = SdkConfig.Config(
            SdkConfig.SignInSettings(
                false,
                false,
                false,
                emptyList(),
                null,
                SdkConfig.Intervals(60, 10, 10),
                60,
                DeepLinkInput.COPY
            ),
            SdkConfig.Thresholds(100, 0, 0, 0, 0, 0),
            OfflineMode.OFFLINE_MENU,
            ExperimentationPlayerConfigGetError.NONE,
            false,
            false,
            true,
            true,
            SdkConfig.FeatureToggles(
                listOf(
                    SdkConfig.FeatureToggle(SeveredForVppa.SOCIAL, false),
                    SdkConfig.FeatureToggle(SeveredForVppa.OAUTH_LOGIN, false)
                )
            ),
            SummarizeStatDB.NONE,
            SdkConfig.Switches(
                SdkConfig.FirstSwitch(false),
                SdkConfig.SecondSwitch(false),
                SdkConfig.ThirdSwitch(false),
                SdkConfig.FourthSwitch(false)
            ),
            null,
            LocalNotificationScheduled.UNKNOWN__
        )

        /**
         * Reports a config failure twice: to the local log, and as an ErrorOccurred event with the
         * message, the stack trace and the current game play session.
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
                        StatusCode.CONFIG_EXCEPTION.value.toString(),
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
     * Set on the first getConfig call. The refresh methods read it directly, so getConfig must
     * have run first or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var cachedConfig: SdkConfig.Config

    fun getConfig(): SdkConfig.Config {
        // Prefs are read only once. Later changes reach the cache only through the refresh
        // methods.
        if (::cachedConfig.isInitialized) {
            return cachedConfig
        }
        cachedConfig = loadConfigFromPref()
        return cachedConfig
    }

    // Builds the config from the string stored in prefs, falling back to the defaults.
    private fun loadConfigFromPref(): SdkConfig.Config {
        val configString = PreferenceUtils.getString(context, "ngpSdkConfig", null)
        // A null or empty string skips parsing and yields the defaults.
        if (!configString.isNullOrEmpty()) {
            Log.debug("nf_config_runtime", "loadConfigsFromPref configString $configString")
            try {
                val config = JsonUtils.getGson().fromJson(configString, SdkConfig.Config::class.java)
                return ConfigMerger.merge(config, defaultConfig)
            } catch (e: Exception) {
                // Any parse or merge failure is logged, and the defaults are returned.
                logException("loadConfigsFromPref failed $configString", e)
            }
        }
        return defaultConfig
    }

    fun storeConfigToPref(compositeDataModel: SdkConfig.Config?) {
        // A null config is ignored, so the string already stored stays in place.
        if (compositeDataModel == null) {
            return
        }
        try {
            val configString = JsonUtils.getGson().toJson(compositeDataModel)
            Log.debug("nf_config_runtime", "storeConfigsToPref configString $configString")
            // Only prefs are written. cachedConfig keeps its value until a refresh method runs.
            PreferenceUtils.putString(context, "ngpSdkConfig", configString)
        } catch (e: Exception) {
            logException("storeConfigsToPref toJson failed $compositeDataModel", e)
        }
    }

    // Keeps the cached sign-in settings except for the fresh webview package support,
    // and takes the remaining refreshed fields from the stored config.
    fun refreshConfigOnPostInitFetchConfig() {
        val freshConfig: SdkConfig.Config = loadConfigFromPref()

        // Stays null when the cached config has no sign-in settings. Otherwise only
        // oauthWebviewPackageSupported is replaced.
        val seamlessOAuthSignInSettings = cachedConfig.signInSettings
            ?.copy(
                oauthWebviewPackageSupported = freshConfig.signInSettings?.oauthWebviewPackageSupported
            )
        Log.debug(
            "nf_config_runtime",
            "refreshConfigOnPostInitFetchConfig oauthWebviewPackageSupported " +
                seamlessOAuthSignInSettings?.oauthWebviewPackageSupported.toString()
        )

        val oldConfig = cachedConfig
        // Fields not listed here, such as thresholds, keep their cached values.
        cachedConfig = oldConfig.copy(
            signInSettings = seamlessOAuthSignInSettings,
            offlineMode = freshConfig.offlineMode,
            playerConfigError = freshConfig.playerConfigError,
            featureEnabled = freshConfig.featureEnabled,
            featureToggles = freshConfig.featureToggles,
            summarizeStatDb = freshConfig.summarizeStatDb,
            switches = freshConfig.switches,
            optionalSettings = freshConfig.optionalSettings,
            localNotificationScheduled = freshConfig.localNotificationScheduled
        )
    }

    fun refreshConfig() {
        val freshConfig: SdkConfig.Config = loadConfigFromPref()
        val oldConfig = cachedConfig
        // Unlike the post-init refresh, this keeps the cached signInSettings, featureEnabled,
        // optionalSettings and localNotificationScheduled.
        cachedConfig = oldConfig.copy(
            offlineMode = freshConfig.offlineMode,
            playerConfigError = freshConfig.playerConfigError,
            featureToggles = freshConfig.featureToggles,
            summarizeStatDb = freshConfig.summarizeStatDb,
            switches = freshConfig.switches
        )
    }
}
