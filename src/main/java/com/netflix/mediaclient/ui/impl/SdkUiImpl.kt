/*
 * Launches the SDK's own screens for access errors, profile and parental gates, sign-in and
 * sign-up, achievements, social panels, sharing, moderation and the in-game menu. Most suspend
 * flows make a session key with NetflixActivitySessionKeyGenerator and hand it to
 * NetflixActivityResultHolder.waitForNetflixActivityResult, whose lambda starts the activity with
 * that key, so the coroutine stays suspended until that activity reports back. The error-style
 * flows all pass through completeErrorActivityForStatusFlow, which packs the Status into a Bundle
 * for SdkErrorActivity. Shared state is a map of per-reason mutexes that allows one profile gate
 * per reason at a time, an achievement notifications object created on first use, and one
 * GameMenuButtonManager that also acts as the menu button info provider.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.social.SocialUtil
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.util.writeTo
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.achievements.notifications.impl.AchievementNotificationsImpl
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

import java.util.Collections

import kotlinx.coroutines.sync.Mutex

/**
 * SDK internal UI implementation.
 */
internal class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL
) : SdkUiApi {

    /**
     * Context used to start every activity here except where a caller passes its own context or
     * activity.
     */
    private val context = gameAppContext.context

    /**
     * Stays null until startAchievementNotifications finds an activity provider; after that it is
     * never replaced.
     */
    private var achievementNotifications: AchievementNotifications? = null

    /**
     * The application context is cast to Application, so construction throws ClassCastException if
     * it is not one.
     */
    private val menuButtonManager = GameMenuButtonManager(
        sdkUILogger = sdkUILogger,
        application = context.applicationContext as Application
    )

    /**
     * One Mutex per gate reason; the map is synchronized, and the gate flow also locks it
     * explicitly so that create-and-lock and unlock-and-remove each happen as one step.
     */
    private val profileGateMutexes: MutableMap<ProfileGateReason, Mutex> =
        Collections.synchronizedMap(mutableMapOf())

    /**
     * Logs the status, then suspends until the error screen for it reports a result.
     */
    override suspend fun completeCheckPlayerAccessErrorFlow(
        status: Status
    ) {
        Log.v(LOG_TAG, "onCheckPlayerAccessError ${status.loggableString()}")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnGameLimitExceededFlow(
        status: Status
    ) {
        Log.v(LOG_TAG, "onGameLimitExceeded")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        // getOrPut and tryLock run under the map lock; if a gate for this reason already holds the
        // mutex, tryLock fails and takeIf yields null. For example, two calls with the same
        // reason: the first creates and locks the mutex, and the second sees it locked and
        // returns; a call with a different reason gets its own mutex and is not blocked.
        val mutex = synchronized(profileGateMutexes) {
            profileGateMutexes.getOrPut(reason) { Mutex() }.takeIf { it.tryLock() }
        }
        if (mutex == null) {
            Log.d(
                LOG_TAG,
                "Profile gate is already showing for reason $reason, ignoring request"
            )
            return
        }
        Log.d(LOG_TAG, "Show profile gate")
        // The finally block runs even if the wait is cancelled or throws, so a failed gate cannot
        // leave its reason locked for good.
        try {
            NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate("showProfileGate")
            ) { key ->
                SdkAuthActivity.startSdkAuthActivityForProfileGate(
                    context,
                    reason,
                    key
                )
            }
        } finally {
            // Unlock and remove happen under the same lock; otherwise a caller could lock the old
            // mutex between the two steps, and after its removal a third caller would make a new
            // one, giving two gates for one reason.
            synchronized(profileGateMutexes) {
                mutex.unlock()
                profileGateMutexes.remove(reason)
            }
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("loginPasswordUI")
        ) { key ->
            SdkAuthActivity.startSdkAuthActivity(
                context,
                key
            )
        }
    }

    /**
     * Unlike the other auth flows, this one starts the activity and returns without waiting for
     * its result.
     */
    override suspend fun completeConfirmTrialUIFlow() {
        val key = NetflixActivitySessionKeyGenerator.generate("confirmTrialUI")
        val wasInSignup = SdkLastSignupFlowState.wasInSignup()
        // When a signup was already under way, the stored flow state is kept and no registration
        // config is fetched.
        if (wasInSignup) {
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(
                context,
                key
            )
            return
        }

        // Not in signup yet: fetch the registration config and remember its signup flow state
        NetflixPlatformProvider
            .netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgent(GameUserManager::class.java)
            ?.fetchRegistrationConfig()
            ?.response
            ?.ngpSignupInit
            ?.signupFlowState
            ?.let {
                SdkLastSignupFlowState.lastSignupFlowState = it
            }

        SdkAuthActivity.startSdkAuthActivityForConfirmTrial(
            context,
            key
        )
    }

    /**
     * Starts the in-game sign-up upsell and returns at once, without waiting for a result.
     */
    override suspend fun completeSignupUIFlow() {
        val key = NetflixActivitySessionKeyGenerator.generate("completeSignup")
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            context,
            key,
            SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
        )
    }

    /**
     * Uses the caller's context rather than the class context, and suspends until the parental
     * gate dialog gives its ParentalGateResult.
     */
    override suspend fun showParentalGate(
        context: Context
    ): ParentalGateResult = PlayerGateDialogActivity.showParentalGateAndWaitForResult(
        context = context,
        location = PlayerGateLocation.API_INITIATED,
        key = NetflixActivitySessionKeyGenerator.generate("showParentalGate"),
        shouldReactToStatusChange = true
    )


    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.i(LOG_TAG, "onSdkInitFailed $status")
        completeErrorActivityForStatusFlow(status)
    }


    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.i(LOG_TAG, "onNpgCheckAccessUnknownAction $status")
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * If the platform, agent registry or activity provider is null, nothing happens and a later
     * call can try again; once the object exists, further calls only log.
     */
    override fun startAchievementNotifications() {
        NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getActivityProvider()
            ?.let {
                if (achievementNotifications == null) {
                    achievementNotifications = AchievementNotificationsImpl(
                        it,
                        NetflixPlatformProvider.gamePlaySessionId,
                        context
                    )
                } else {
                    Log.d(
                        LOG_TAG,
                        "achievementNotifications already started, ignore request"
                    )
                }
            }
    }

    /**
     * Opens the achievements screen, asking for a new task, and suspends until it reports a
     * result.
     */
    override suspend fun completeShowAchievementsPanelFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("showAchievementsPanel")
        ) { key ->
            AchievementsActivity.startAchievementsActivity(
                context = context,
                newTask = true,
                sessionKey = key
            )
        }
    }

    /**
     * The social panels are handed to SocialUtil with the class context and return right away.
     */
    override fun showSocialPlayerPanel(playerId: String) {
        SocialUtil.showPlayerCard(
            context = context,
            playerId = playerId,
        )
    }

    override fun showBlockPlayerPanel(playerId: String) {
        SocialUtil.showBlockConfirmation(
            context = context,
            playerId = playerId
        )
    }

    override fun showReportPlayerPanel(playerId: String) {
        SocialUtil.showReportConfirmation(
            context = context,
            playerId = playerId
        )
    }

    /**
     * Passes the share settings, start time and transaction id straight to ShareActivity and does
     * not wait.
     */
    override fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String) {
        ShareActivity.launch(context, config, startTime, transactionId)
    }

    override fun showUpgradeMembership(membershipStatus: MembershipStatus) {
        // A GUEST goes to the sign-in upsell, a REGISTERED_GUEST to the sign-up upsell, and a
        // MEMBER gets only a log line; each launch uses a fresh key and does not wait.
        when (membershipStatus) {
            MembershipStatus.GUEST -> SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                context,
                NetflixActivitySessionKeyGenerator.generate("showUpgradeMembership"),
                SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
            )

            MembershipStatus.REGISTERED_GUEST -> SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                context,
                NetflixActivitySessionKeyGenerator.generate("showUpgradeMembership"),
                SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
            )

            MembershipStatus.MEMBER -> Log.v(
                LOG_TAG,
                "showUpgradeMembership with Member status"
            )
        }
    }

    override suspend fun completeShowHomeMenuFlow(
        activity: Activity?,
        type: MenuSettingType
    ) {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("showHomeMenu")
        ) { key ->
            // try to launch the activity on top of the provided activity
            if(activity == null)
                MenuActivity.startMenuSettingsActivity(context, type, true, key)
            else
                MenuActivity.startMenuSettingsActivity(activity, type, false, key)
        }
    }


    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.i(LOG_TAG, "onAppUpdateRequired")
        // Uses a fixed status, so the caller supplies none.
        completeErrorActivityForStatusFlow(CommonStatus.statusNgpAccessAppUpdateRequired)
    }

    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.i(LOG_TAG, "launchErrorActivityForStatus $status")
        val bundle = Bundle()
        // The Bundle is filled before the wait starts, so the error activity receives the status
        // as it was at this point.
        status writeTo bundle
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("launchErrorActivityForStatus")
        ) { key ->
            SdkErrorActivity.startSdkErrorActivity(
                context = context,
                bundle = bundle,
                key = key
            )
        }
    }

    override suspend fun completeModerationActivity(message: ModerationMessage?) {
        Log.i(LOG_TAG, "launchModerationActivityForStatusFlow message: $message")
        // The activity currently reported by the activity provider, or null if any link on the way
        // is null.
        val previousActivity =
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getActivityProvider()?.getCurrentActivity()
        // A null message clears moderation: a moderation screen in the foreground is finished, and
        // nothing new is launched.
        if (message == null) {
            if (previousActivity is SdkModerationActivity) {
                Log.i(LOG_TAG, "Finishing existing SdkModerationActivity as Status is OK")
                previousActivity.finish()
            }
            Log.i(LOG_TAG, "Null moderation message, ignoring request")
            return
        }

        // Suspends until the moderation screen for this message reports a result.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("launchModerationActivityForStatus")
        ) { key ->
            SdkModerationActivity.startSdkModerationActivity(
                context = context,
                netflixActivitySessionKey = key,
                message = message
            )
        }
    }

    /**
     * Showing and hiding the menu button are delegated to the shared manager, which returns the
     * NetflixResult; userAgent may be null here.
     */
    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> =
            menuButtonManager.show(
                userAgent = userAgent,
                activity = activity,
                location = location
            )

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> =
            menuButtonManager.hide(
                activity = activity
            )

    override fun clearAndResetAllNetflixMenus() {
        // All menus are cleared first and the manager is reset afterwards.
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    /**
     * Returns the manager itself, so the info it gives comes from the same state that show and
     * hide change.
     */
    override fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider =
            menuButtonManager

    companion object {
        /**
         * Tag used for every log line in this class.
         */
        private const val LOG_TAG = "sdkUiImpl"
    }
}
