/*
 * Fetches the SDK config and the current game over GraphQL, answers feature questions from
 * whatever config ConfigStore holds at the moment of each call, and pushes the social settings
 * into three state flows. doInit publishes the stored config at once, then on the IO dispatcher
 * fetches, stores and refreshes the config, publishes again, loads the current game and only then
 * reports OK. refreshConfig repeats the config part later. The state shared across these steps is
 * configStore, currentGame and the flows.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.qoe.api.QoeClConfiguration
import android.os.Build
import android.webkit.WebView
import com.apollographql.apollo.api.Optional
import com.netflix.games.cl.ClLogger
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.HomeStateCheck
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.StartScreenCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalStart
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the SDK config (NgpSdkConfig) and the current game (NgpCurrentPlatformGame) at start.
 * The config of this run is the override the start stored, if any, else the one stored by the
 * last run (or the defaults); the fetched one is stored for the next run, and only the parts that
 * may change at runtime are applied at once (see ConfigStore). A failed fetch leaves the stored
 * config in place.
 */
class SdkConfigAgentImpl(
    context: PlatformClientContext,
    agentNames: List<String>,
    logger: ClLogger,
    private val userAgent: UserAgent
) : ServiceAgent(context, agentNames, logger), SdkConfigAgent {
    override val agentName = "SdkConfigAgent"

    /**
     * Every getter below reads through this store on each access, so answers change as soon as a
     * refresh updates it.
     */
    private val configStore = ConfigStore(appContext)
    /**
     * The lambda reads isSocialEnabled from the config each time it runs, not a value taken here.
     */
    private val startScreenCheck: StartScreenCheck = HomeStateCheck(this) { isSocialEnabled() }
    /**
     * Stays null until a load returns a game; the getters that read it fall back to defaults while
     * it is null.
     */
    private var currentGame: SystemMetricsLoggerDelegate.NgpCurrentPlatformGame? = null
    /**
     * The flows start from these defaults until the first publish. A StateFlow skips values equal
     * to the current one, so collectors see only changes.
     */
    private val socialEnabled = MutableStateFlow(false)
    private val socialFeatureFlags = MutableStateFlow(SocialFeatureFlags())
    private val socialUiMode = MutableStateFlow(SocialUiMode.NONE)

    private val config: NgpSdkConfigQuery.NgpSdkConfig
        get() = configStore.getConfig()

    override fun doInit() {
        // Publishing before the fetch lets observers see the stored or default config without
        // waiting for the network.
        publish()
        launch(Dispatchers.IO) {
            // Init reports OK below even when both fetches fail, so the agent becomes ready on the
            // stored config.
            if (fetchSdkConfig()) {
                // Reached only when the response held a config; publish follows so the flows
                // reflect what the refresh applied.
                configStore.refreshConfigOnPostInitFetchConfig()
                publish()
            }
            loadCurrentGame()
            initCompleted(CommonStatus.OK)
        }
    }

    /**
     * The reason is only logged. Unlike doInit, this neither reloads the current game nor touches
     * the ready status.
     */
    override fun refreshConfig(reason: ConfigRefreshReason) {
        Log.d(TAG, "refreshConfig: %s", reason)
        launch(Dispatchers.IO) {
            if (fetchSdkConfig()) {
                configStore.refreshConfig()
                publish()
            }
        }
    }

    private suspend fun fetchSdkConfig(): Boolean = try {
        // A device without a WebView package gives Optional.present(null), which is sent as an
        // explicit null rather than omitted.
        val params = TraceEventFormatTypeX(
            manufacturer = Optional.present(Build.MANUFACTURER),
            modelName = Optional.present(Build.MODEL),
            osApi = Optional.present(Build.VERSION.SDK_INT),
            webViewPackageName = Optional.present(WebView.getCurrentWebViewPackage()?.packageName),
            webViewVersionName = Optional.present(WebView.getCurrentWebViewPackage()?.versionName)
        )
        val response = getGraphQLClient().execute(NgpSdkConfigQuery(ShowShareModalStart(Optional.present(params))))
        val fetched = response.data?.ngpSdkConfig
        // The result is handed to the store even when it is null.
        configStore.storeConfigToPref(fetched)
        // True only when the response carried a config; any exception is logged and gives false.
        fetched != null
    } catch (e: Exception) {
        ConfigStore.logException("fetchSdkConfig failed", e)
        false
    }

    private suspend fun loadCurrentGame() {
        try {
            currentGame = getGraphQLClient().execute(SystemMetricsLoggerDelegate()).data?.ngpCurrentPlatformGame
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ConfigStore.logException("fetchCurrentGame failed", e)
        }
    }

    private fun publish() {
        socialFeatureFlags.value = getSocialFeatureFlags()
        socialUiMode.value = getSocialUiMode()
        socialEnabled.value = isSocialEnabled()
    }

    /**
     * NONE also covers the time before the game has loaded.
     */
    override fun getGameTrialStatus(): NGP_GameTrialStatus =
        currentGame?.ngpSignupConfig?.gameTrialStatus ?: NGP_GameTrialStatus.NONE

    override val trialStatus: NGP_GameTrialStatus
        get() = getGameTrialStatus()

    override val isOAuth2LoginEnabled: Boolean
        get() = isEntitled(SeveredForVppa.OAUTH_LOGIN)

    override val isGuestModeEnabled: Boolean
        get() = isEntitled(SeveredForVppa.GUEST)

    override fun isRegisteredGuestModeEnabled(): Boolean =
        config.guestTransferExperience == LocalNotificationScheduled.MERGEABLE

    /**
     * False until the current game has loaded with an ACTIVE trial.
     */
    override fun isSignUpEnabled(): Boolean = getGameTrialStatus() == NGP_GameTrialStatus.ACTIVE

    override fun isLegacyGamerProfileIdEnabled(): Boolean = config.isLegacyGamerProfileIdSupported ?: false

    override fun isLegacyAccessTokenEnabled(): Boolean = config.isLegacyGamerAccessTokenSupported ?: false

    override suspend fun fetchCurrentGame(): SystemMetricsLoggerDelegate.Game? {
        // A failed load leaves currentGame null, so the next call tries again. Nothing serializes
        // concurrent calls, so two may both load.
        if (currentGame == null) loadCurrentGame()
        return currentGame?.game
    }

    override suspend fun fetchGameInfo(): SystemMetricsLoggerDelegate.Game? = fetchCurrentGame()

    /**
     * An unknown game, or a missing flag, counts as played.
     */
    override fun hasPlayedGame(): Boolean = currentGame?.game?.hasBeenPlayed ?: true

    /**
     * An entitlement whose enabled is null counts as off; for example, a GUEST entry with enabled
     * null makes isGuestModeEnabled false.
     */
    private fun isEntitled(namespace: SeveredForVppa): Boolean =
        config.ngpFeatureEntitlements?.entitlements?.any { it.namespace == namespace && it.enabled == true } ?: false

    override fun isSsoDisabled(): Boolean = config.androidSdkConfig?.isSsoDisabled ?: false

    override fun isSharedLogoutDisabled(): Boolean = config.androidSdkConfig?.isSharedLogoutDisabled ?: false

    override fun getStartScreen(): ExperimentationPlayerConfigGetError =
        config.ngpPostLoginNavigation ?: ExperimentationPlayerConfigGetError.NONE

    override fun getStartScreenCheck(): StartScreenCheck = startScreenCheck

    override fun getProfileGateConfig(): ProfileGateConfig = ProfileGateConfig()

    override val linkType: DeepLinkInput
        get() = config.androidSdkConfig?.signupCopyAction ?: DeepLinkInput.COPY

    /**
     * Null when the config has no gate. Locations that of maps to null are dropped, and a missing
     * failure limit becomes 0.
     */
    override val playerGateConfig: PlayerGateConfig?
        get() = config.ngpPlayerGateConfig?.let { gate ->
            PlayerGateConfig(
                gate.gateLocations.orEmpty().mapNotNull { PlayerGateLocation.of(it) },
                gate.maximumGateFailures ?: 0,
                PlayerAgeGate(gate.playerAgeGate)
            )
        }

    /**
     * Any other value, null included, gives NONE.
     */
    override fun getSocialUiMode(): SocialUiMode = when (config.ngpSocialExperience) {
        SummarizeStatDB.NATIVE -> SocialUiMode.NATIVE
        SummarizeStatDB.WEBVIEW -> SocialUiMode.WEBVIEW
        else -> SocialUiMode.NONE
    }

    /**
     * Without flags in the config every feature takes its SocialFeatureFlags default.
     */
    override fun getSocialFeatureFlags(): SocialFeatureFlags = config.ngpSocialFeatureFlags?.let {
        SocialFeatureFlags(
            FeatureFlag(it.blocking.enabled),
            FeatureFlag(it.friends.enabled),
            FeatureFlag(it.reporting.enabled),
            FeatureFlag(it.settings.enabled)
        )
    } ?: SocialFeatureFlags()

    override fun getSocialUiConfig(): WebViewConfig = config.androidSdkConfig?.webViewConfig?.let {
        WebViewConfig(it.backgroundSetupTimeout, it.openViewSetupTimeout, it.openViewTimeout)
    } ?: WebViewConfig()

    /**
     * The same test as isEntitled, applied to the SOCIAL namespace.
     */
    override fun isSocialEnabled(): Boolean =
        config.ngpFeatureEntitlements?.entitlements?.any { it.namespace == SeveredForVppa.SOCIAL && it.enabled == true } ?: false

    override fun isCrashReportingEnabled(): Boolean =
        config.ngpFeatureEntitlements?.entitlements?.any { it.namespace == SeveredForVppa.BACKTRACE_ATTACHMENT && it.enabled == true } ?: false

    /**
     * Follows the build type only, never the fetched config.
     */
    override val isDebugEnabled: Boolean
        get() = DebugUtils.isDebugBuild()

    /**
     * Null when the config carries no QoE block, leaving the caller to decide what that means.
     */
    override fun getQoeConfiguration(): QoeClConfiguration? = config.appQoeConfig?.let {
        QoeClConfiguration(
            it.batteryTrackingSamplePercentage, it.cpuTrackingSamplePercentage, it.fpsPerfTrackingSamplePercentage,
            it.memoryTrackingSamplePercentage, it.navigationLevelTrackingSamplePercentage, it.networkPerfTrackingSamplePercentage
        )
    }

    /**
     * Handed out as a read-only Flow, so only publish can change the value.
     */
    override fun observeSocialEnabled(): Flow<Boolean> = socialEnabled

    override fun observeSocialFeatureFlags(): Flow<SocialFeatureFlags> = socialFeatureFlags

    override fun observeSocialUiMode(): Flow<SocialUiMode> = socialUiMode

    /**
     * True only after initCompleted recorded a succeeded status.
     */
    override fun getSnapshot(): Boolean = isReady

    /**
     * A new cache object is built on each call. With no current profile the empty string is passed
     * as the profile guid.
     */
    override suspend fun getConfiguration(customContext: Map<String, String>): String? =
        PlayerConfigCache(appContext, getGraphQLClient()).getOrFetch(userAgent.currentProfileGuid.orEmpty(), customContext)

    companion object {
        private const val TAG = "nf_config_agent"
    }
}
