package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.StartScreenCheck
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

    fun isSsoDisabled(): Boolean

    fun isSharedLogoutDisabled(): Boolean

    /**
     * Where the SDK goes after sign-in: the profile gate, the discovery home, or neither.
     */
    fun getStartScreen(): ExperimentationPlayerConfigGetError

    fun getProfileGateConfig(): StartScreenCheck

    /**
     * What the sign-up copy step does with its link.
     */
    fun getLinkType(): DeepLinkInput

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
