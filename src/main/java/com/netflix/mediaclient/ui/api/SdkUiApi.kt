/*
 * Contract between the services and the SDK's own screens. The suspend members must be called from
 * a coroutine and hand control back only when the implementation resumes. The other members are
 * plain calls, and two of them report their outcome as a NetflixResult.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * The SDK's own screens as the services start them; SdkUiImpl implements it.
 */
interface SdkUiApi {
    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeConfirmTrialUIFlow()

    suspend fun completeSignupUIFlow()

    /**
     * The only suspend member that hands a value back: the caller waits for the
     * ParentalGateResult.
     */
    suspend fun showParentalGate(context: Context): ParentalGateResult

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    fun startAchievementNotifications()

    suspend fun completeShowAchievementsPanelFlow()

    fun showSocialPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showReportPlayerPanel(playerId: String)

    fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String)

    fun showUpgradeMembership(membershipStatus: MembershipStatus)

    /**
     * activity is nullable, so a caller with no activity in hand can still make this call.
     */
    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeModerationActivity(message: ModerationMessage?)

    /**
     * Show and hide return a NetflixResult<Unit> for the caller to check; userAgent may be null
     * here.
     */
    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun clearAndResetAllNetflixMenus()

    fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider
}
