package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiOptions
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.UserInfo
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.LoggerDataQuery
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.qoe.api.QoeMetrics
import kotlinx.coroutines.flow.Flow

/**
 * SDK Configuration Agent responsible for:
 * - Managing SDK configuration state and flags
 *
 */
interface SdkConfigAgent : Agent {
    val isCompositeMetricsEnabled: Boolean
    val compositeMetricsKeys: Collection<String>
    val cpuFrequencyScanRoot: NGP_GameTrialStatus
    val cpuFrequencyBaseRate: SocialFeatureFlags
    val cpuFrequencyStepRate: DeepLinkInput
    val isStatefulSystemMetricsEnabled: Boolean
    val isSystemMetricsEnabled: Boolean
    val isSystemMetricsCollectorEnabled: Boolean
    val isSystemMetricsLoggerEnabled: Boolean
    val isSystemMetricsLoggerDelegateEnabled: Boolean
    val isUtilitiesEnabled: Boolean
    /**
     * Null means no gate config is available.
     */
    val playerGateConfig: PlayerGateConfig?
    val qoeMetrics: QoeMetrics
    val buildInfo: UserInfo
    val isValidationEnabled: Boolean
    val flagFlow: Flow<Boolean>
    val metrics: Boolean
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun fetchConfig(requestContext: Map<String, String>): String

    suspend fun fetchLoggerData(): LoggerDataQuery.Data?

    val isEqualityCheckEnabled: Boolean
    val diffConfig: ConfigDiff?
    fun diffAndReset(): EntryPoint?

    val isMetricsEnabled: Boolean
    val cpuFrequencyPath: SocialUiSettings?
    val coreCountFromProc: TransferType?
    val cpuFrequencyPathUpdates: Flow<SocialUiSettings>
    val totalCpuCores: Int
    val isCpuFrequencyValid: Boolean
    val coreStats: SocialUiOptions

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun initializePlayerGate(playerConfig: PlayerGateSettings)

    val isSimpleArrayMapEnabled: Boolean

    val sparseIntArrayFlags: Flow<SocialFeatureFlags>

    val isD: Boolean
}
