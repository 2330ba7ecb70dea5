package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.qoe.api.QoeClConfiguration
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.StartScreenCheck
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow

/**
 * SDK Configuration Agent responsible for:
 * - Managing SDK configuration state and flags
 *
 */
interface SdkConfigAgent : Agent {
    fun getGameTrialStatus(): NGP_GameTrialStatus

    val trialStatus: NGP_GameTrialStatus

    val isOAuth2LoginEnabled: Boolean

    val isGuestModeEnabled: Boolean

    fun isRegisteredGuestModeEnabled(): Boolean

    fun isSignUpEnabled(): Boolean

    fun isLegacyGamerProfileIdEnabled(): Boolean

    fun isLegacyAccessTokenEnabled(): Boolean

    /** The game this SDK runs in (fetched once if the start has not fetched it yet); null if it can't be had. */
    suspend fun fetchCurrentGame(): SystemMetricsLoggerDelegate.Game?

    suspend fun fetchGameInfo(): SystemMetricsLoggerDelegate.Game?

    /** Whether the player has played the current game; true while the game is unknown. */
    fun hasPlayedGame(): Boolean

    fun isSsoDisabled(): Boolean

    fun isSharedLogoutDisabled(): Boolean

    /**
     * Where the SDK goes after sign-in: the profile gate, the discovery home, or neither.
     */
    fun getStartScreen(): ExperimentationPlayerConfigGetError

    /** Whether the discovery home or the discovery profile gate follows a granted access (from [getStartScreen]). */
    fun getStartScreenCheck(): StartScreenCheck

    fun getProfileGateConfig(): ProfileGateConfig

    /**
     * What the sign-up copy step does with its link.
     */
    val linkType: DeepLinkInput

    /**
     * Null means no gate config is available.
     */
    val playerGateConfig: PlayerGateConfig?

    fun getSocialUiMode(): SocialUiMode

    fun getSocialFeatureFlags(): SocialFeatureFlags

    fun getSocialUiConfig(): WebViewConfig

    fun isSocialEnabled(): Boolean

    /** Whether crashes go to the crash reporter (the config's BACKTRACE_ATTACHMENT entitlement). */
    fun isCrashReportingEnabled(): Boolean

    /** True in a debuggable game build: crash reports are then scrubbed of player data. */
    val isDebugEnabled: Boolean

    /** The QoE sampling percentages of the config's appQoeConfig; null when the config has none. */
    fun getQoeConfiguration(): QoeClConfiguration?

    fun observeSocialEnabled(): Flow<Boolean>

    fun observeSocialFeatureFlags(): Flow<SocialFeatureFlags>

    fun observeSocialUiMode(): Flow<SocialUiMode>

    /**
     * Fetches the SDK config again and applies what may change while the game runs.
     */
    fun refreshConfig(reason: ConfigRefreshReason)

    /** True once the agent holds a config to answer from (it has finished starting). */
    fun getSnapshot(): Boolean

    /**
     * The player's game configuration for the custom context (NgpInGameConfig), as JSON text; null
     * when the server has none.
     */
    suspend fun getConfiguration(customContext: Map<String, String>): String?
}
